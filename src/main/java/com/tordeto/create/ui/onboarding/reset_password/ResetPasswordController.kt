/*
 * Runs the reset-password screen: it sends email edits, country picks and the reset tap to the
 * injected view model as actions, and draws the view model's state back as button enablement,
 * country text, error dialogs, a loading HUD and a move to the success screen. The email and
 * country can be filled in at first from the ResetPasswordScreen arguments, read through
 * FragmentConverter. All state observers are tied to viewLifecycleOwner, so they stop when the
 * view is destroyed. onViewCreated sets up bindings and listeners before it prefills the fields.
 */
package com.tordeto.create.ui.onboarding.reset_password

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.fade
import com.arasthel.navigation.navigators.vertical
import com.arasthel.navigation.properties.FragmentScreenResultObserverProperty
import com.arasthel.navigation.utils.FragmentConverter
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.FragmentResetPasswordBinding
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.extensions.bind
import com.tordeto.create.extensions.filter
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.isEnabled
import com.tordeto.create.extensions.onTextContentsChangedEvents
import com.tordeto.create.extensions.setOnSelectionListener
import com.tordeto.create.extensions.text
import com.tordeto.create.extensions.validate
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.onboarding.country_selection.CountrySelectionResult
import com.tordeto.create.ui.onboarding.country_selection.CountrySelectionScreen
import com.tordeto.create.ui.success_screen.SuccessScreen
import com.tordeto.create.ui.success_screen.SuccessType
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import org.koin.android.ext.android.inject

/**
 * Here binding with ViewModel [ResetPasswordViewModel] are done, and also view events handlers.
 */
@RegisterScreen(ResetPasswordScreen::class)
class ResetPasswordController : BaseFragment(R.layout.fragment_reset_password) {

    private val viewModel: ResetPasswordViewModel by inject()
    private val binding by viewBinding(FragmentResetPasswordBinding::bind)
    /**
     * A country chosen on CountrySelectionScreen comes back here as a CountrySelectionResult and
     * is passed on to the view model as a SelectedCountry action.
     */
    private val countrySelectedResult by FragmentScreenResultObserverProperty(
        this,
        CountrySelectionResult::class.java
    ) { result ->
        viewModel.dispatch(ResetPassword.Action.SelectedCountry(result.country))
    }

    private val analyticsManager: AnalyticsManager by inject()

    /**
     * Framework fragment method executed when the fragment view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolBar = binding.defaultToolbar.toolBar
        this.setNavigationTitle(toolBar, "", true)

        setupBindings()
        setupUserInteraction()

        binding.emailEditText.run {
            // The argument email is written only into an empty field, so text already in the field
            // is not overwritten.
            if (text.isNullOrBlank()) {
                val emailAddress = (
                    FragmentConverter(
                        ResetPasswordScreen::class.java,
                        this@ResetPasswordController.javaClass
                    ).getScreen(this@ResetPasswordController) as ResetPasswordScreen
                    ).emailAddress
                setText(emailAddress)
            }
        }

        // The argument country is dispatched only when the state has no country yet, so an
        // existing selection is not replaced by the screen argument.
        if (viewModel.state.value?.selectedCountry == null) {
            val screen = FragmentConverter(ResetPasswordScreen::class.java, javaClass)
                .getScreen(this@ResetPasswordController) as ResetPasswordScreen
            screen.selectedCountry?.let {
                viewModel.dispatch(ResetPassword.Action.SelectedCountry(it))
            }
        }

        // If the view is already laid out, the app bar is flattened at once. Otherwise the same
        // styling waits for the first layout pass. A transparent background, no lift on scroll, no
        // state-list animator and zero elevation together remove the raised look.
        if (view.isLaidOut && !view.isLayoutRequested) {
            val appBarLayout = binding.defaultToolbar.appBarLayout
            ViewCompat.setBackground(appBarLayout, ResourcesWrapper.getDrawable(android.R.color.transparent))
            appBarLayout.isLiftOnScroll = false
            appBarLayout.stateListAnimator = null
            appBarLayout.elevation = 0f
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the styling runs on one layout change
                    // only.
                    view?.removeOnLayoutChangeListener(this)
                    val appBarLayout = binding.defaultToolbar.appBarLayout
                    ViewCompat.setBackground(appBarLayout, ResourcesWrapper.getDrawable(android.R.color.transparent))
                    appBarLayout.isLiftOnScroll = false
                    appBarLayout.stateListAnimator = null
                    appBarLayout.elevation = 0f
                }
            })
        }
    }

    private fun setupBindings() {
        val context = requireContext()
        binding.emailFormField.validate(
            viewModel::validateEmail,
            context.getString(R.string.create_error_invalid_email),
            this
        )
        binding.countryFormField.validate(
            viewModel::validateCountry,
            context.getString(R.string.create_error_empty_field),
            this
        )

        // distinctUntilChanged stops the same enabled value from being applied again on every
        // state update.
        binding.resetPasswordButton.bind.isEnabled.to(
            viewModel.state.map {
                it.isResetEnabled
            }.distinctUntilChanged(),
            this
        )

        // A null selectedCountry is shown as an empty field.
        binding.countryEditText.bind.text.to(
            viewModel.state.map { state ->
                state.selectedCountry?.localizedName ?: ""
            }.distinctUntilChanged(),
            this
        )

        // combine emits only once both fields have emitted at least once, and then again on any
        // change to either field. The country text is ignored, so a country change sends the
        // current email again as CredentialsChanged.
        combine(
            binding.emailEditText.onTextContentsChangedEvents(),
            binding.countryEditText.onTextContentsChangedEvents()
        ) { email, _ ->
            viewModel.dispatch(
                ResetPassword.Action.CredentialsChanged(email.text.toString())
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The consumed error is mapped, and nulls are filtered out, so ErrorPresenter is called
        // only for non-null errors that differ from the previous value.
        viewModel.state.map { state ->
            val consumed = state.resetError.consume()
            consumed
        }.distinctUntilChanged().filterNotNull().observe(viewLifecycleOwner) {
            ErrorPresenter.present(it, context)
        }

        // The HUD is shown on a change to true and hidden on a change to false. Repeated states
        // with the same flag do nothing.
        viewModel.state.map { state ->
            state.isLoading
        }.distinctUntilChanged().observe(viewLifecycleOwner) { value ->
            if (value) {
                LoadingHUD.show(
                    context, context.getString(R.string.create_loading)
                )
            } else {
                LoadingHUD.hide()
            }
        }

        // Navigation fires only when resetPasswordSucceeded becomes true. distinctUntilChanged
        // keeps later states with the same true value from navigating again. The success screen
        // replaces this one rather than being pushed on top of it.
        viewModel.state.map { state ->
            state.resetPasswordSucceeded
        }.distinctUntilChanged().filter { it }.observe(viewLifecycleOwner) {
            parentNavigator?.replace(fade(SuccessScreen(successType = SuccessType.ResetPassword)))
        }
    }

    private fun setupUserInteraction() {

        binding.defaultToolbar.toolBar.setNavigationOnClickListener {
            parentNavigator?.pop()
        }
        // The email is read from the field at tap time. It is logged to analytics before the reset
        // action is dispatched.
        binding.resetPasswordButton.setOnClickListener {
            val email = binding.emailEditText.text.toString()

            analyticsManager.log(AnalyticsEvent.AccountPassReset(email))
            viewModel.dispatch(
                ResetPassword.Action.ResetPasswordTapped(email)
            )
        }
        // Focus is cleared before the country picker is pushed, so the field is not left focused
        // behind the new screen.
        binding.countryFormField.setOnSelectionListener {
            it.clearFocus()
            parentNavigator?.push(
                vertical(CountrySelectionScreen())
            )
        }

        // Returning true consumes every editor action on this field. Focus is cleared only when a
        // key event with the Enter key code arrives.
        binding.countryEditText.setOnEditorActionListener { view, _, event ->
            // Soft keyboard actions arrive without a key event
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                view.clearFocus()
            }

            true
        }
    }
}
