/*
 * Screen for sharing a home with another user by email, nickname, country and role. The three text
 * fields and roleFlow are combined, and each change is sent to the view model as InputChanged. The
 * view model's state then drives the continue button's enabled flag, the country text, a loading
 * HUD, one-shot errors and the pop after a user is added. Because combine only emits once every
 * source has emitted, nothing is sent until a role exists in roleFlow. For owners that happens
 * when they pick a role in the dialog; for admins it is set to MEMBER straight away.
 */
package com.tordeto.create.ui.main.home_settings.home_sharing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.view.children
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.arasthel.navigation.properties.FragmentScreenResultObserverProperty
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.ControllerShareHomeWithUserBinding
import com.tordeto.create.domain.homes.HomeRole
import com.tordeto.create.extensions.asLiveData
import com.tordeto.create.extensions.bind
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.isEnabled
import com.tordeto.create.extensions.setOnSelectionListener
import com.tordeto.create.extensions.text
import com.tordeto.create.extensions.validate
import com.tordeto.create.tuya.TuyaHomeMemberError
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.onboarding.country_selection.CountrySelectionResult
import com.tordeto.create.ui.onboarding.country_selection.CountrySelectionScreen
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.dpToPx
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import org.koin.core.inject
import ru.ldralighieri.corbind.widget.textChangeEvents

@RegisterScreen(ShareHomeWithUserScreen::class)
class ShareHomeWithUserController : BaseFragment(R.layout.controller_share_home_with_user) {

    /**
     * When the country screen returns a result, it is passed on as CountrySelected; the chosen
     * country then reaches countryEditText through the state binding further down.
     */
    private val countryResult by FragmentScreenResultObserverProperty(this, CountrySelectionResult::class.java) {
        viewModel.dispatch(ShareHomeWithUser.Action.CountrySelected(it.country))
    }

    private val binding by viewBinding(ControllerShareHomeWithUserBinding::bind)
    private val viewModel by inject<ShareHomeWithUserViewModel>()

    /**
     * These keep their placeholder values until onViewCreated copies them from the screen data.
     */
    private var homeId: Long = -1L
    private var homeRole = HomeRole.INVALID
    /**
     * With replay set to 1, the latest role is kept, so combine, the LiveData observer and
     * onContinueButtonTapped's replayCache all see a role emitted before they started reading.
     */
    private val roleFlow = MutableSharedFlow<HomeRole>(replay = 1)

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)

        val screenData: ShareHomeWithUserScreen = FragmentConverter(ShareHomeWithUserScreen::class.java, javaClass).getScreen(this)
        homeId = screenData.homeId
        homeRole = screenData.homeRole

        setNavigationTitle(binding.defaultToolbar.toolBar, R.string.create_share_home_title, true)

        with(binding) {
            emailFormField.validate(viewModel::validateEmail, ResourcesWrapper.getString(R.string.create_error_email_format_invalid), viewLifecycleOwner)
            countryFormField.validate(viewModel::validateCountry, ResourcesWrapper.getString(R.string.create_error_empty_field), viewLifecycleOwner, savedViewState != null)

            // Owners pick the role; admins can only share as member
            when (homeRole) {
                // Any role other than OWNER or ADMIN gets no click listener and no emitted role,
                // so combine never fires and onContinueButtonTapped returns at the role check.
                HomeRole.OWNER -> {shareHomePermissionsRow.setOnClickListener { showRoleAlert(it.context) } }
                HomeRole.ADMIN -> {
                    shareHomePermissionsRow.setRowIcon(null)
                    shareHomePermissionsRow.isEnabled = false

                    // This is emitted before combine starts collecting; the replay cache lets
                    // combine still receive MEMBER.
                    roleFlow.tryEmit(HomeRole.MEMBER)
                }
                else -> {}
            }

            // The lambda's result is not used; the flow only exists to dispatch InputChanged. It
            // is collected in the view lifecycle scope, so it stops when the view is destroyed.
            combine(
                emailEditText.textChangeEvents(),
                nicknameEditText.textChangeEvents(),
                countryEditText.textChangeEvents(),
                roleFlow
            ) { email, nickname, country, role ->
                viewModel.dispatch(
                    ShareHomeWithUser.Action.InputChanged(
                        email.text.toString(),
                        nickname.text.toString(),
                        country.text.toString(),
                        role
                    )
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            continueButton.bind.isEnabled.to(viewModel.state.map { it.canShare }.distinctUntilChanged(), viewLifecycleOwner)

            continueButton.setOnClickListener { onContinueButtonTapped() }

            // A null country shows as an empty string. Setting this text also fires a text change,
            // so the country in InputChanged follows the state.
            countryEditText.bind.text.to(viewModel.state.map { it.selectedCountry?.localizedName ?: "" }.distinctUntilChanged(), viewLifecycleOwner)

            countryFormField.setOnSelectionListener { parentNavigator?.push(CountrySelectionScreen().horizontal()) }

            viewModel.state.map { it.isLoading }.distinctUntilChanged().observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) {
                    LoadingHUD.show(view.context, ResourcesWrapper.getString(R.string.create_loading))
                } else {
                    LoadingHUD.hide()
                }
            }
            // consume() yields the error only once, and filterNotNull skips emptied events. A
            // TuyaHomeMemberError gets a specific message; every other error passes a null message
            // to ErrorPresenter.
            viewModel.state.map { it.error.consume() }.distinctUntilChanged().filterNotNull().observe(viewLifecycleOwner) { error ->
                ErrorPresenter.present(
                    error,
                    view.context,
                    when (error) {
                        is TuyaHomeMemberError -> getString(R.string.create_alert_share_user_not_registered_error_message)
                        else -> null
                    }
                )
            }

            // A consumed userAdded event closes this screen through the parent navigator.
            viewModel.state.map { it.userAdded.consume() }.distinctUntilChanged().filterNotNull().observe(viewLifecycleOwner) {
                parentNavigator?.pop()
            }

            // Only ADMIN and MEMBER have label text; any other role clears both the message and
            // the row title.
            roleFlow.asLiveData().distinctUntilChanged().observe(viewLifecycleOwner) { role ->
                shareHomePermissionMessage.text = when (role) {
                    HomeRole.ADMIN -> ResourcesWrapper.getString(R.string.create_share_home_permissions_role_admin)
                    HomeRole.MEMBER -> ResourcesWrapper.getString(R.string.create_share_home_permissions_role_member)
                    else -> null
                }

                shareHomePermissionsRow.setText(when (role) {
                    HomeRole.ADMIN -> ResourcesWrapper.getString(R.string.create_share_home_permissions_role_admin_title)
                    HomeRole.MEMBER -> ResourcesWrapper.getString(R.string.create_share_home_permissions_role_member_title)
                    else -> null
                })
            }

            // Only asks for a default country when none is selected, so a country already in state
            // is kept.
            if (viewModel.state.value?.selectedCountry == null) {
                viewModel.dispatch(ShareHomeWithUser.Action.GetDefaultCountry)
            }
        }
    }

    /**
     * Builds the share request from the current field text and state. It quietly does nothing if
     * no country is selected or no role has been emitted yet; the nickname may be null.
     */
    private fun onContinueButtonTapped() {
        val email = binding.emailEditText.text.toString()
        val countryId = viewModel.state.value?.selectedCountry?.id
            ?: return
        val nickname = binding.nicknameEditText.text?.toString()
        val role = roleFlow.replayCache.lastOrNull() ?: return

        viewModel.dispatch(ShareHomeWithUser.Action.ShareWithUser(
            homeId,
            countryId,
            email,
            nickname,
            role
        ))
    }

    /**
     * Shows a single-choice dialog of ADMIN and MEMBER with nothing checked at first (-1).
     * Choosing an item emits it to roleFlow, which updates the labels and triggers a new
     * InputChanged.
     */
    private fun showRoleAlert(context: Context) {
        val adapter = HomeRoleAdapter(context)
        adapter.addAll(HomeRole.ADMIN, HomeRole.MEMBER)
        val dialog = AlertDialog.Builder(context).setCustomTitle(
            LayoutInflater.from(requireContext()).inflate(
                R.layout.item_share_home_permission_type_title, null
            )
        ).setSingleChoiceItems(adapter, -1) { dialogInterface, i ->
            val item = adapter.getItem(i) ?: return@setSingleChoiceItems

            // The custom adapter's rows are checked by hand: each visible child is checked only
            // when its index matches the tapped position.
            with((dialogInterface as AlertDialog).listView) {
                children.forEachIndexed { index, child ->
                    child.findViewById<AppCompatCheckedTextView>(android.R.id.text1).isChecked =
                        index == i
                }
            }

            roleFlow.tryEmit(item)
        }.setPositiveButton(R.string.create_action_ok, null)
        .create()

        // The list view is only reachable once the dialog is shown, so 32dp of top and bottom
        // padding is added there.
        dialog.setOnShowListener {
            with(dialog.listView) {
                setPadding(paddingLeft, 32.dpToPx().toInt(), paddingRight, 32.dpToPx().toInt())
            }
        }

        dialog.show()
    }
}
