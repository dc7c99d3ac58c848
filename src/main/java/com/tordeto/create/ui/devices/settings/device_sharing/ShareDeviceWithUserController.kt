/*
 * Lets the user share a device with another account, identified by email, an optional nickname and
 * a country. On view creation it reads the home id, device id and device name from its navigation
 * screen. It then sends every text edit to the view model as an InputChanged action and renders
 * the view model's state: whether the continue button is enabled, the country text, a loading HUD,
 * errors, and a pop once the user is added. The country is picked on a pushed selection screen,
 * and its result comes back as a CountrySelected action.
 */
package com.tordeto.create.ui.devices.settings.device_sharing

import android.os.Bundle
import android.view.View
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.vertical
import com.arasthel.navigation.properties.FragmentScreenResultObserverProperty
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerShareDeviceWithUserBinding
import com.tordeto.create.domain.devices.tuya.TuyaDeviceShareError
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.bind
import com.tordeto.create.extensions.text
import com.tordeto.create.extensions.isEnabled
import com.tordeto.create.extensions.setOnSelectionListener
import com.tordeto.create.extensions.validate
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.devices.settings.device_sharing.ShareDeviceWithUser.Action
import com.tordeto.create.ui.onboarding.country_selection.CountrySelectionResult
import com.tordeto.create.ui.onboarding.country_selection.CountrySelectionScreen
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import org.koin.core.inject
import ru.ldralighieri.corbind.widget.textChangeEvents

@RegisterScreen(ShareDeviceWithUserScreen::class)
class ShareDeviceWithUserController : BaseFragment(R.layout.controller_share_device_with_user) {

    /**
     * -1 marks a missing home and is checked in onViewCreated, so a real home id must never be -1.
     */
    private var homeId: Long = -1

    private var deviceId: String? = null

    private var deviceName: String? = null

    private val binding by viewBinding { ControllerShareDeviceWithUserBinding.bind(it) }

    private val viewModel by inject<ShareDeviceWithUserViewModel>()

    /**
     * Each CountrySelectionResult delivered to this fragment is forwarded as CountrySelected, and
     * the state change then refills the country field through the binding set up below.
     */
    private val countrySelectionResult by FragmentScreenResultObserverProperty(
        fragment = this,
        resultType = CountrySelectionResult::class.java,
        callbackBlock = {
            viewModel.dispatch(Action.CountrySelected(it.country))
        },
    )

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        val converter = FragmentConverter(
            ShareDeviceWithUserScreen::class.java,
            this::class.java,
        )
        // The cast throws ClassCastException if the registered screen is not a
        // ShareDeviceWithUserScreen.
        val screen = converter.getScreen(this) as ShareDeviceWithUserScreen
        homeId = screen.homeId
        deviceId = screen.deviceId
        deviceName = screen.deviceName
        // Without a home and a device there is nothing to share, so leave the screen
        if (homeId == -1L || deviceId == null) {
            // Returning here skips every binding below. A null deviceName is not checked here; it
            // only makes onContinueButtonTapped return without sharing.
            parentNavigator?.pop()
            return
        }

        binding.defaultToolbar.toolBar.setNavigationTitle(
            title = R.string.create_alert_share_device_title,
            enableBackButton = true,
        )

        binding.emailFormField.validate(
            validation = viewModel::validateEmail,
            errorMessage = ResourcesWrapper.getString(R.string.create_error_email_format_invalid),
            lifecycleOwner = viewLifecycleOwner,
        )
        // Country validation runs immediately only when the view is being restored from saved
        // state; on a first display it is not requested immediately.
        binding.countryFormField.validate(
            validation = viewModel::validateCountry,
            errorMessage = ResourcesWrapper.getString(R.string.create_error_empty_field),
            lifecycleOwner = viewLifecycleOwner,
            immediately = savedViewState != null,
        )

        // combine emits once all three fields have emitted at least once, and then on every change
        // to any of them. Typing in the nickname, for example, resends the unchanged email and
        // country too. Collection ends with the view lifecycle scope.
        combine(
            binding.emailEditText.textChangeEvents(),
            binding.nicknameEditText.textChangeEvents(),
            binding.countryEditText.textChangeEvents(),
        ) { emailChangeEvent, nicknameChangeEvent, countryChangeEvent ->
            viewModel.dispatch(
                Action.InputChanged(
                    email = emailChangeEvent.text.toString(),
                    nickname = nicknameChangeEvent.text.toString(),
                    country = countryChangeEvent.text.toString(),
                ),
            )
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.continueButton.bind.isEnabled
            .to(viewModel.state.map { it.canShare }.distinctUntilChanged(), viewLifecycleOwner)

        binding.continueButton.setOnClickListener {
            onContinueButtonTapped()
        }

        // A null country shows as an empty string. Writing this text also fires a country change
        // event, which the combine above turns into another InputChanged.
        binding.countryEditText.bind.text
            .to(viewModel.state.map { it.selectedCountry?.localizedName ?: "" }.distinctUntilChanged(), viewLifecycleOwner)

        binding.countryFormField.setOnSelectionListener {
            parentNavigator?.push(vertical(CountrySelectionScreen()))
        }

        // Because of distinctUntilChanged, show and hide are called only when isLoading flips, not
        // on every state emission.
        viewModel.state.map {
            it.isLoading
        }.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it) {
                LoadingHUD.show(view.context, ResourcesWrapper.getString(R.string.create_loading))
            } else {
                LoadingHUD.hide()
            }
        }

        // Only non-null values from consume() reach the observer, and an error equal to the
        // previous one is skipped.
        viewModel.state.map {
            it.error.consume()
        }.distinctUntilChanged().filterNotNull().observe(viewLifecycleOwner) {
            // Share errors flagged as already shared or as a different country are shown with
            // their own errorMessage. All other errors use the presenter's default text.
            if (it is TuyaDeviceShareError &&
                (it.isAlreadySharedWithUser || it.isNotSameCountry)
            ) {
                ErrorPresenter.present(it, view.context, it.errorMessage)
            } else {
                ErrorPresenter.present(it, view.context)
            }
        }

        viewModel.state.map {
            // Any non-null userAdded value closes the screen.
            it.userAdded.consume()
        }.distinctUntilChanged().filterNotNull().observe(viewLifecycleOwner) {
            parentNavigator?.pop()
        }

        // The default country is requested only when the state has none, so a country already in
        // the state is kept.
        if (viewModel.state.value?.selectedCountry == null) {
            viewModel.dispatch(Action.GetDefaultCountry)
        }
    }

    /**
     * Returns without dispatching when the device id, device name or selected country is missing.
     * The email is sent exactly as typed, and the nickname may be null.
     */
    private fun onContinueButtonTapped() {
        val deviceId = deviceId ?: return
        val deviceName = deviceName ?: return
        val email = binding.emailEditText.text.toString()
        // The id of the selected country from the state is sent, not the text shown in the country
        // field.
        val countryCode = viewModel.state.value?.selectedCountry?.id ?: return
        val nickname = binding.nicknameEditText.text?.toString()
        viewModel.dispatch(
            Action.ShareWithUser(
                homeId = homeId,
                deviceId = deviceId,
                deviceName = deviceName,
                countryId = countryCode,
                account = email,
                nickname = nickname,
            ),
        )
    }
}
