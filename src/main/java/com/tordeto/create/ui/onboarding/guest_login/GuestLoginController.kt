/*
 * Guest-login screen: the user picks a country and logs in, and the view mirrors the view model's
 * state. User actions go to the view model as GuestLogin.Action values. setupBindings maps slices
 * of viewModel.state onto views, the loading HUD, error popups and the router. The country
 * picker's result comes back through a screen result observer and is dispatched as
 * CountrySelected. onViewCreated wires bindings before click handlers, and onStart requests a
 * default country and raises the keyboard.
 */
package com.tordeto.create.ui.onboarding.guest_login

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.vertical
import com.arasthel.navigation.properties.FragmentScreenResultObserverProperty
import com.arasthel.navigation.properties.ScreenResultObserver
import com.arasthel.navigation.utils.FragmentConverter
import com.google.android.material.textfield.TextInputLayout
import com.ikohs.home.R as createR
import com.tordeto.create.extensions.bind
import com.tordeto.create.extensions.filter
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.isClickable
import com.tordeto.create.extensions.isEnabled
import com.tordeto.create.extensions.setOnSelectionListener
import com.tordeto.create.extensions.text
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.ui.onboarding.country_selection.CountrySelectionResult
import com.tordeto.create.ui.onboarding.country_selection.CountrySelectionScreen
import com.tordeto.create.ui.onboarding.login.LoginScreen
import com.tordeto.create.ui.onboarding.register.RegisterScreenKey
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.KeyboardUtils
import com.tordeto.create.utils.viewBinding
import com.tordeto.create.dev.databinding.FragmentGuestLoginBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject
import ru.ldralighieri.corbind.widget.textChangeEvents

@RegisterScreen(GuestLoginScreen::class)
class GuestLoginController :
    BaseFragment(createR.layout.fragment_guest_login),
    KoinComponent {

    private val binding by viewBinding(FragmentGuestLoginBinding::bind)
    /**
     * When the country selection screen returns a result, its country is dispatched to the view
     * model; the lambda runs later, so the lazily injected viewModel below is available by then.
     */
    private val selectedCountryResult: ScreenResultObserver<CountrySelectionResult>
            by FragmentScreenResultObserverProperty(this, CountrySelectionResult::class.java) {
                viewModel.dispatch(
                    GuestLogin.Action.CountrySelected(it.country)
                )
            }
    private val viewModel by inject<GuestLoginViewModel>()

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        binding.defaultToolbar.toolBar.run {
            navigationIcon =
                ResourcesCompat.getDrawable(
                    context.resources,
                    createR.drawable.ic_close,
                    context.theme
                )
        }
        setupBindings()
        setupUserInteraction()
    }

    override fun onStart() {
        super.onStart()
        // Only asks for a default country when none is selected, so returning from the picker
        // (which restarts this fragment) keeps the chosen one.
        if (viewModel.state.value?.selectedCountry == null) {
            viewModel.dispatch(GuestLogin.Action.GetDefaultCountry)
        }
        // Show the keyboard on the first empty input, skipping the country picker
        binding.guestLoginFormContainer.children
            .filterIsInstance<TextInputLayout>()
            .filterNot { it.editText == binding.countryEditText }
            .firstOrNull { it.editText?.text.isNullOrBlank() }
            ?.let { KeyboardUtils.show(it) }
    }

    private fun setupUserInteraction() {
        binding.defaultToolbar.toolBar.run {
            setupDismissButton(this)
        }
        // Clicks are switched off at once on tap; the isClickable binding in setupBindings sets
        // them again from the loading flag when that value changes.
        binding.loginButton.setOnClickListener { button ->
            button.isClickable = false
            // Nothing is dispatched without a selected country id; isGuestLogin is read from this
            // fragment's GuestLoginScreen arguments.
            viewModel.state.value?.selectedCountry?.id?.let { countryId ->
                viewModel.dispatch(
                    GuestLogin.Action.LoginTapped(
                        isGuestLogin = FragmentConverter(GuestLoginScreen::class.java, javaClass)
                            .getScreen(this).isGuestLogin,
                        guestCountry = countryId
                    )
                )
            }

        }
        // Returns true for every editor action so it is always consumed; only Enter clears focus.
        binding.countryEditText.setOnEditorActionListener { view, _, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                view.clearFocus()
            }
            true
        }
        // Tapping the country field pushes the picker; its choice arrives through
        // selectedCountryResult.
        binding.countryTextInput.setOnSelectionListener { textInputLayout ->
            parentNavigator?.push(
                vertical(
                    CountrySelectionScreen(
                        isGuestLogin = true
                    )
                )
            )
        }
        // replace swaps this screen for the login screen instead of stacking on top of it.
        binding.openLoginButton.setOnClickListener { view ->
            parentNavigator?.replace(vertical(LoginScreen(true)))
        }
        binding.openRegisterButton.setOnClickListener { view ->
            parentNavigator?.replace(vertical(RegisterScreenKey(true)))
        }

    }

    private fun setupBindings() {
        // Without an attached activity no bindings are made, since the HUD and error presenter
        // need it as context.
        val context = this.activity ?: return
        // Every text change dispatches CredentialsChanged; collection runs in the view lifecycle
        // scope and ends with the view.
        binding.countryEditText.textChangeEvents()
            .onEach {
                viewModel.dispatch(GuestLogin.Action.CredentialsChanged)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Shows the selected country's localized name, or an empty field when none is selected.
        binding.countryEditText.bind.text.to(
            viewModel
                .state
                .map { it.selectedCountry?.localizedName ?: "" }
                .distinctUntilChanged(),
            viewLifecycleOwner
        )
        // The button is clickable whenever the state is not loading.
        binding.loginButton.bind.isClickable.to(
            viewModel
                .state
                .map { it.isLoading.not() }
                .distinctUntilChanged(),
            viewLifecycleOwner
        )
        binding.loginButton.bind.isEnabled.to(
            viewModel
                .state
                .map { it.isLoginEnabled }
                .distinctUntilChanged()
                .distinctUntilChanged(),
            viewLifecycleOwner
        )
        // Shows the HUD with the loading text while isLoading is true and hides it when it turns
        // false.
        viewModel.state.map { it.isLoading }
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { isLoading ->
                if (isLoading) LoadingHUD.show(
                    context,
                    context.getString(createR.string.create_loading)
                )
                else LoadingHUD.hide()
            }
        // The error is read through consume() on each state emission; null results are dropped, so
        // the presenter only runs for non-null errors.
        viewModel.state.map { it.error.consume() }
            .distinctUntilChanged()
            .filterNotNull()
            .observe(viewLifecycleOwner) { error ->
                ErrorPresenter.present(error, context)
            }
        // Once configRefreshed turns true, the router builds the initial navigation using the
        // selected country id, which may be null.
        viewModel.state.map { it.configRefreshed }
            .distinctUntilChanged()
            .filter { it }
            .observe(viewLifecycleOwner) {
                get<AppRouter>().setupInitialNavigation(
                    null,
                    true,
                    viewModel.state.value?.selectedCountry?.id
                )
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the HUD in case the view is destroyed while loading is still shown.
        LoadingHUD.hide()
    }
}
