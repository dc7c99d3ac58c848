/*
 * A login screen fragment that sends form edits, country picks and button taps to a Koin-injected
 * view model as Login.Action values, and draws that model's state back onto the views.
 * onViewCreated runs setupBindings and then setupUserInteraction, so the state observers exist
 * before onStart may ask for a default country and open the keyboard. Country selection, password
 * reset and registration are reached through parentNavigator. The chosen country comes back as a
 * screen result and is dispatched like any other action. A true loggedIn state hands control to
 * AppRouter.
 */
package com.tordeto.create.ui.onboarding.login

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import com.arasthel.navigation.annotations.RegisterScreen
import com.arasthel.navigation.navigators.horizontal
import com.arasthel.navigation.navigators.vertical
import com.arasthel.navigation.properties.FragmentScreenResultObserverProperty
import com.arasthel.navigation.utils.FragmentConverter
import com.google.android.material.textfield.TextInputLayout
import com.ikohs.home.R
import com.tordeto.create.dev.databinding.FragmentLoginBinding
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
import com.tordeto.create.ui.onboarding.register.RegisterScreenKey
import com.tordeto.create.ui.onboarding.reset_password.ResetPasswordScreen
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.KeyboardUtils
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject
import ru.ldralighieri.corbind.widget.textChangeEvents

@RegisterScreen(LoginScreen::class)
class LoginController : BaseFragment(R.layout.fragment_login),
    KoinComponent {
    private val viewModel: LoginViewModel by inject()
    private val binding by viewBinding(FragmentLoginBinding::bind)

    /**
     * The picked country is not written into the field here. It becomes a CountrySelected action,
     * and the field text changes only through the state binding on countryEditText.
     */
    private val selectedCountryResult by FragmentScreenResultObserverProperty(this, CountrySelectionResult::class.java) {
        viewModel.dispatch(Login.Action.CountrySelected(it.country))
    }

    override fun onViewCreated(view: View, savedViewState: Bundle?) {
        super.onViewCreated(view, savedViewState)
        binding.defaultToolbar.toolBar.apply {
            title = context.getString(R.string.create_login_title)
            navigationIcon = ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.ic_close, context.theme
            )
        }

        setupBindings()
        setupUserInteraction()
    }

    override fun onStart() {
        super.onStart()

        // A default is requested only while no country is selected, so a country already picked or
        // held in state is not replaced each time the screen starts.
        if (viewModel.state.value?.selectedCountry == null) {
            viewModel.dispatch(Login.Action.GetDefaultCountry)
        }
        // Show the keyboard for the first empty input field, skipping the country picker
        binding.loginFormContainer.children
            .filter { it is TextInputLayout && it.editText != binding.countryEditText }
            .firstOrNull { (it as TextInputLayout).editText?.text.isNullOrBlank() }?.let {
                KeyboardUtils.show(it)
            }
    }

    private fun setupUserInteraction() {
        val toolBar = binding.defaultToolbar.toolBar

        setupDismissButton(toolBar)

        binding.loginButton.setOnClickListener {
            // The button turns unclickable at once so that repeated taps do not send several
            // LoginTapped actions. The isClickable binding in setupBindings sets it again from
            // !isLoading whenever that value changes.
            it.isClickable = false
            viewModel.dispatch(
                Login.Action.LoginTapped(
                    binding.emailEditText.text.toString(),
                    binding.passwordEditText.text.toString(),
                    FragmentConverter(LoginScreen::class.java, javaClass).getScreen(this).isGuestLogin
                )
            )
        }

        // Returning true consumes every editor action on the country field; Enter only clears its
        // focus.
        binding.countryEditText.setOnEditorActionListener { view, _, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                view.clearFocus()
            }
            true
        }

        binding.countryTextInput.setOnSelectionListener {
            parentNavigator?.push(vertical(CountrySelectionScreen()))
        }

        binding.resetPasswordButton.setOnClickListener {
            // Both values may be null: the email when the field has no text, and the country when
            // the state has none yet.
            parentNavigator?.push(
                horizontal(
                    ResetPasswordScreen(
                        emailAddress = binding.emailEditText.text?.toString(),
                        selectedCountry = viewModel.state.value?.selectedCountry
                    )
                )
            )
        }

        binding.openRegisterButton.setOnClickListener {
            // replace, unlike the push calls above, swaps this screen out for registration. The
            // guest flag is read from this screen's own LoginScreen arguments and passed on.
            parentNavigator?.replace(
                vertical(
                    RegisterScreenKey(
                        FragmentConverter(LoginScreen::class.java, javaClass).getScreen(this).isGuestLogin
                    )
                )
            )
        }
    }

    private fun setupBindings() {
        // With no attached activity, no binding at all is set up. actx is kept for the loading HUD
        // and the error dialog.
        activity?.let { actx ->
            binding.apply {
                // combine emits only after each of the three flows has emitted once. The country
                // text's value is ignored and serves only to trigger a new dispatch. For example,
                // typing in the email field sends both the new email and the current password.
                // Collection stops with the view lifecycle scope.
                combine(
                    emailEditText.textChangeEvents(),
                    passwordEditText.textChangeEvents(),
                    countryEditText.textChangeEvents()
                ) { email, password, _ ->
                    viewModel.dispatch(
                        Login.Action.CredentialsChanged(
                            email.text.toString(),
                            password.text.toString()
                        )
                    )
                }.launchIn(viewLifecycleOwner.lifecycleScope)

                loginButton.bind.isClickable.to(viewModel.state.map { !it.isLoading }.distinctUntilChanged(), viewLifecycleOwner)
                loginButton.bind.isEnabled.to(viewModel.state.map { it.isLoginEnabled }.distinctUntilChanged().distinctUntilChanged(), viewLifecycleOwner)
                // When no country is selected, the field shows an empty string.
                countryEditText.bind.text.to(viewModel.state.map { it.selectedCountry?.localizedName ?: "" }.distinctUntilChanged(), viewLifecycleOwner)
                viewModel.state.map { it.isLoading }.distinctUntilChanged().observe(viewLifecycleOwner) { isLoading ->
                    if (isLoading) {
                        LoadingHUD.show(actx, actx.getString(R.string.create_loading))
                    } else {
                        LoadingHUD.hide()
                    }
                }

                // error.consume() is called on every state emission. distinctUntilChanged drops a
                // repeat of the same value and filterNotNull drops null, so only a new non-null
                // error is presented.
                viewModel.state.map { it.error.consume() }.distinctUntilChanged().filterNotNull().observe(viewLifecycleOwner) { error ->
                    ErrorPresenter.present(error, actx)
                }

                // filter { it } passes only true, so navigation is set up when loggedIn turns true
                // and never when it turns false.
                viewModel.state.map { it.loggedIn }.distinctUntilChanged().filter { it }.observe(viewLifecycleOwner) {
                    get<AppRouter>().setupInitialNavigation()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loading observer stops with the view, so the HUD is hidden here to avoid leaving it
        // shown after the view is gone.
        LoadingHUD.hide()
    }
}
