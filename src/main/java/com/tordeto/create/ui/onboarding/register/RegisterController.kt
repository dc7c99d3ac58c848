/*
 * Runs the registration form: it reads the user's input, sends it to RegisterViewModel as actions,
 * and redraws the screen from the view model's state. onViewCreated sets up the toolbar, the click
 * handlers and the state bindings once for each view. onStart asks for a default country when the
 * state has none, then focuses the first empty field. Text edits turn into CredentialsChanged
 * actions. A tap on the register button sends RegisterTapped. A country picked on the pushed
 * CountrySelectionScreen comes back through the result observer as CountrySelected. The state then
 * enables the button, fills the country field, shows errors and the loading overlay, and starts
 * the post-registration navigation.
 */
package com.tordeto.create.ui.onboarding.register

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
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
import com.tordeto.create.dev.databinding.FragmentRegisterBinding
import com.tordeto.create.extensions.bind
import com.tordeto.create.extensions.filter
import com.tordeto.create.extensions.filterNotNull
import com.tordeto.create.extensions.isClickable
import com.tordeto.create.extensions.isEnabled
import com.tordeto.create.extensions.setOnSelectionListener
import com.tordeto.create.extensions.text
import com.tordeto.create.extensions.validate
import com.tordeto.create.ui.base.BaseFragment
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.ui.onboarding.country_selection.CountrySelectionResult
import com.tordeto.create.ui.onboarding.country_selection.CountrySelectionScreen
import com.tordeto.create.ui.onboarding.login.LoginScreen
import com.tordeto.create.ui.user_profile.about_app.WebViewContent
import com.tordeto.create.ui.user_profile.about_app.WebViewScreen
import com.tordeto.create.ui.views.ErrorPresenter
import com.tordeto.create.ui.views.LoadingHUD
import com.tordeto.create.utils.KeyboardUtils
import com.tordeto.create.utils.ResourcesWrapper
import com.tordeto.create.utils.viewBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.inject
import ru.ldralighieri.corbind.widget.textChangeEvents

@RegisterScreen(RegisterScreenKey::class)
class RegisterController :
    BaseFragment(R.layout.fragment_register), KoinComponent {

    private val binding by viewBinding(FragmentRegisterBinding::bind)
    private val viewModel by inject<RegisterViewModel>()

    /**
     * The value of this property is never read. Its result lambda matters: each result from the
     * CountrySelectionScreen pushed by the country field becomes a CountrySelected action, and the
     * state then shows it in the country text binding.
     */
    private val countrySelectionResult by FragmentScreenResultObserverProperty(
        this,
        CountrySelectionResult::class.java
    ) { result ->
        viewModel.dispatch(Register.Action.CountrySelected(result.country))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Inside this block, getString, resources and theme resolve against the view's context, so
        // the close icon is loaded with the current theme.
        with(view.context){
            with(binding.defaultToolbar.toolBar) {
                setTitle(getString(R.string.create_action_register))
                setNavigationIcon(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.ic_close,
                        theme
                    )
                )
            }

            setupUserInteraction()
            setupBindings(this)
        }

    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible. The null check keeps a country that
        // was already chosen from being overwritten. If the state has no value yet,
        // `value?.selectedCountry` is also null, so the default is requested.
        val shouldLoadCountry = viewModel.state.value?.selectedCountry == null
        if (shouldLoadCountry) {
            viewModel.dispatch(Register.Action.GetDefaultCountry)
        }

        // Show the keyboard on the first empty text field other than the country picker
        binding.registerFormContainer.children
            .firstOrNull { it is TextInputLayout
                    && it.editText != binding.countryEditText
                    && it.editText?.text.isNullOrBlank()
            }?.also {
                // Only direct children of the form container are checked. If every field already
                // has text, firstOrNull returns null and no keyboard is shown.
                KeyboardUtils.show(it)
            }
    }

    private fun setupUserInteraction() {
        binding.defaultToolbar.toolBar.setNavigationOnClickListener {
            // If there is no parent navigator, the safe call makes the close icon do nothing.
            parentNavigator?.pop()
        }

        binding.registerButton.setOnClickListener {
            // Blocks a second tap at once, before the view model reports loading. The isClickable
            // binding in setupBindings sets it again only when the mapped `!isLoading` value
            // changes.
            it.isClickable = false
            // The raw field text is sent without trimming. The guest flag is read from this
            // fragment's RegisterScreenKey, which FragmentConverter recovers.
            viewModel.dispatch(
                Register.Action.RegisterTapped(
                    binding.firstNameEditText.text.toString(),
                    binding.lastNameEditText.text.toString(),
                    binding.emailEditText.text.toString(),
                    binding.passwordEditText.text.toString(),
                    binding.newsletterSwitch.isChecked,
                    FragmentConverter(
                        RegisterScreenKey::class.java,
                        javaClass
                    ).getScreen(this).isGuestLogin
                )
            )
        }

        // Clearing focus first keeps the field from holding focus while the picker is shown. The
        // chosen country comes back through countrySelectionResult, not as a return value here.
        binding.countryFormField.setOnSelectionListener {
            it.clearFocus()
            parentNavigator?.push(
                vertical(
                    screen = CountrySelectionScreen()
                )
            )
        }

        // Returning true consumes every editor action. Focus is cleared only when the event is an
        // Enter key press, and actions that arrive with a null event are swallowed with no effect.
        binding.countryEditText.setOnEditorActionListener { v, actionId, event ->
            if(event?.keyCode == KeyEvent.KEYCODE_ENTER){
                v.clearFocus()
            }
            true
        }

        with(binding.registerLegalTextView) {
            // Without LinkMovementMethod, the ClickableSpan objects below would never receive
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
            val registerInfo = ResourcesWrapper.getString(R.string.create_register_accept_terms_conditions_info)
            val spannable = SpannableStringBuilder(registerInfo)

            // Create clickable spans
            val termsKeyword = "#terms#"
            // The placeholder is swapped for the localized link text, and the span covers the new
            // text, not the placeholder. For example, with "#terms#" at index 7 and "Terms" as the
            // replacement, characters 7..14 become "Terms" and the span covers 7..12. If the
            // placeholder is missing, the text stays as it is and has no link.
            val termsIndex = spannable.indexOf(termsKeyword)
            if (termsIndex >= 0) {
                val termsText = ResourcesWrapper.getString(R.string.create_terms_reference)
                spannable.replace(termsIndex, termsIndex + termsKeyword.length, termsText)
                spannable.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            parentNavigator?.push(
                                horizontal(
                                    WebViewScreen(
                                        WebViewContent.TERMS_AND_CONDITIONS
                                    )
                                )
                            )
                        }

                        // Drops the default link underline and colour, so the link is drawn only
                        // in the selectedBlue colour.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                            ds.color = ResourcesWrapper.getColor(R.color.selectedBlue)
                        }
                    }
                    , termsIndex
                    , termsIndex + termsText.length
                    , Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            val privacyPolicyKeyword = "#privacy#"
            // This search runs after the terms replacement, so the index refers to the text as
            // already changed. The span offsets stay correct even when the terms text differs in
            // length from its placeholder.
            val privacyPolicyIndex = spannable.indexOf(privacyPolicyKeyword)
            if (privacyPolicyIndex >= 0) {
                val privacyPolicyText = ResourcesWrapper.getString(R.string.create_privacy_policy_reference)
                spannable.replace(privacyPolicyIndex, privacyPolicyIndex + privacyPolicyKeyword.length, privacyPolicyText)
                spannable.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            parentNavigator?.push(
                                horizontal(
                                    WebViewScreen(
                                        WebViewContent.PRIVACY_POLICY
                                    )
                                )
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                            ds.color = ResourcesWrapper.getColor(R.color.selectedBlue)
                        }
                    }
                    , privacyPolicyIndex
                    , privacyPolicyIndex + privacyPolicyText.length
                    , Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }

            // Set the formatted text
            text = spannable
        }

        with(binding.openLoginButton){
            setOnClickListener {
                // replace is used instead of push, so the login screen takes the place of this
                // screen and does not stack on top of it.
                parentNavigator?.replace(vertical(LoginScreen()))
            }
        }
    }

    private fun setupBindings(context: Context) {

        // Each form field is given a check from the view model, the message to show, and the view
        // lifecycle owner.
        binding.firstNameFormField.validate(
            validation = viewModel::validateFirstName,
            errorMessage = context.getString(R.string.create_error_empty_field),
            lifecycleOwner = viewLifecycleOwner
        )

        binding.lastNameFormField.validate(
            validation = viewModel::validateLastName,
            errorMessage = context.getString(R.string.create_error_empty_field),
            lifecycleOwner = viewLifecycleOwner
        )


        binding.emailFormField.validate(
            validation = viewModel::validateEmail,
            errorMessage = context.getString(R.string.create_error_invalid_email),
            lifecycleOwner = viewLifecycleOwner
        )

        binding.passwordFormField.validate(
            validation = viewModel::validatePassword,
            errorMessage = context.getString(R.string.create_error_password_format),
            lifecycleOwner = viewLifecycleOwner
        )

        binding.countryFormField.validate(
            validation = viewModel::validateCountry,
            errorMessage = context.getString(R.string.create_error_empty_field),
            lifecycleOwner = viewLifecycleOwner
        )

        // combine emits only after all five flows have produced at least one value, then emits
        // again on any change. Country changes also trigger a dispatch, but their value is
        // ignored, so the action carries only the four text fields. Collection runs in the view
        // lifecycle scope and is cancelled when the view is destroyed.
        combine(
            binding.firstNameEditText.textChangeEvents(),
            binding.lastNameEditText.textChangeEvents(),
            binding.emailEditText.textChangeEvents(),
            binding.passwordEditText.textChangeEvents(),
            binding.countryEditText.textChangeEvents()
        ) { firstName, lastName, email, password, _ ->
            viewModel.dispatch(
                Register.Action.CredentialsChanged(
                    firstName = firstName.text.toString(),
                    lastName = lastName.text.toString(),
                    email = email.text.toString(),
                    password = password.text.toString()
                )
            )
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each binding maps the state to one property and uses distinctUntilChanged, so the view
        // is touched only when that property's value actually changes.
        binding.registerButton.bind.isEnabled.to(
            viewModel.state.map { it.isRegisterEnabled }.distinctUntilChanged(),
            viewLifecycleOwner
        )

        binding.registerButton.bind.isClickable.to(
            viewModel.state.map { it.isLoading.not() }.distinctUntilChanged(),
            viewLifecycleOwner
        )

        // A missing country shows as an empty string, not as the text "null".
        binding.countryEditText.bind.text.to(
            viewModel.state.map { it.selectedCountry?.localizedName ?: "" }.distinctUntilChanged(),
            viewLifecycleOwner
        )

        // consume() is called inside map on each new state. Whatever it returns is compared with
        // the previous value, nulls are dropped, and each remaining error is shown once through
        // ErrorPresenter.
        viewModel.state
             .map { it.error.consume() }
             .distinctUntilChanged()
             .filterNotNull()
             .observe(
                 viewLifecycleOwner
             ){
                 ErrorPresenter.present(it,context)
             }

        // The overlay follows only changes in isLoading, so repeated states with the same flag do
        // not show or hide it again.
        viewModel.state
             .map { it.isLoading }
             .distinctUntilChanged()
             .observe(
                 viewLifecycleOwner
             ){ isLoading ->
                 if(isLoading){
                     LoadingHUD.show(context,context.getString(R.string.create_loading))
                 }else{
                     LoadingHUD.hide()
                 }
             }

        // filter keeps only true values, and distinctUntilChanged stops repeated true states from
        // running the setup again. AppRouter is taken from Koin at the moment registration
        // succeeds, and setupInitialNavigation is left to decide the next screen.
        viewModel.state
            .map { it.isUserRegistered }
            .distinctUntilChanged()
            .filter{it}
            .observe(
                viewLifecycleOwner
            ){
                get<AppRouter>().setupInitialNavigation()
            }
    }
}
