/*
 * Runs the registration screen through a side-effect store. Dispatched actions go to reduce, which
 * returns a new view state and, for registration and default-country lookup, an effect on the IO
 * dispatcher. Effects emit follow-up actions (success, error, country selected) that pass through
 * reduce again, and each resulting state is pushed to the LiveData. Registration reads the
 * selected country from state, so a CountrySelected action must have been reduced before
 * RegisterTapped.
 */
package com.tordeto.create.ui.onboarding.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tordeto.create.data.api.common.cookie.InMemoryCookieJar
import com.tordeto.create.data.api.common.requests.RegisterRequest
import com.tordeto.create.domain.countries.Country
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.views.EmailValidator
import com.tordeto.create.ui.views.NotEmptyValidator
import com.tordeto.create.ui.views.RangeValidator
import com.tordeto.create.usecases.countries.GetDefaultCountryInteractor
import com.tordeto.create.usecases.session.LoginInteractor
import com.tordeto.create.usecases.session.RegisterInteractor
import com.tordeto.create.utils.ConsumableError

import kotlin.LazyThreadSafetyMode

class RegisterViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val registerInteractor: RegisterInteractor,
    private val loginInteractor: LoginInteractor,
    private val sessionManager: SessionManager,
    private val getDefaultCountryInteractor: GetDefaultCountryInteractor
) : BaseViewModel() {

    /**
     * Resolved from Koin on first access, which happens only on the guest path; NONE mode adds no
     * locking around that first access.
     */
    private val inMemoryCookieJar: InMemoryCookieJar by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<InMemoryCookieJar>()
    }

    private val mutableState = MutableLiveData<Register.ViewState>()
    val state: LiveData<Register.ViewState> = mutableState

    private val loginStore = createSideEffectStore(
        "Register",
        initialState = Register.ViewState.initial,
        reducer = this::reduce
    )

    val dispatch: (Register.Action) -> Unit = loginStore::dispatch

    init {
        // Each state the store hands to this subscriber is copied into the LiveData, so observers
        // see the result of every reduce.
        loginStore.subscribe { mutableState.value = it }
    }

    private fun reduce(
        state: Register.ViewState,
        action: Register.Action
    ): Result<Register.ViewState, Register.Action> = when (action) {
        is Register.Action.CredentialsChanged -> {
            // checkCredentials returns true when any field fails, so the flag is inverted: a
            // seven-character password gives true here and leaves registration disabled.
            val isValid = checkCredentials(action.firstName, action.lastName, action.email, action.password, state.selectedCountry)
            state.copy(isRegisterEnabled = !isValid).withNoEffect()
        }
        is Register.Action.RegisterTapped -> state.copy(isLoading = true).withEffect(
            dispatcherProvider.io()
        ) {
            try {
                // Comparing with true means only an explicit true takes the guest path.
                if (action.isGuestLogin == true) {
                    val cookiesString = getEcommerceCookiesString()
                    sessionManager.updateGuestCookies(cookiesString)
                }

                // The non-null assertion throws when no country is selected, and the catch below
                // turns that into ErrorReceived.
                val request =
                    RegisterRequest(
                        action.firstName,
                        action.lastName,
                        action.email,
                        action.password,
                        state.selectedCountry!!.id,
                        action.newsletterEnabled
                    )
                registerInteractor.register(request)
                // Login runs only after register returns normally; a throw from either one skips
                // the success action.
                loginInteractor.tuyaLogin()
                emit(Register.Action.RegisterSucceeded)
            } catch (e: Throwable) {
                // ErrorReceived clears loading and wraps the throwable in ConsumableError.
                emit(Register.Action.ErrorReceived(e))
            }
        }
        is Register.Action.RegisterSucceeded -> state.copy(isLoading = false, isUserRegistered = true).withNoEffect()
        is Register.Action.ErrorReceived -> state.copy(isLoading = false, error = ConsumableError(action.error)).withNoEffect()
        is Register.Action.GetDefaultCountry -> state.withEffect(
            dispatcherProvider.io()
        ) {
            try {
                // When the lookup returns null, the effect ends without emitting, so state stays
                // unchanged.
                getDefaultCountryInteractor.getDefaultCountry()?.let {
                    // A country that is already selected is kept.
                    if (mutableState.value?.selectedCountry != null) return@withEffect
                    emit(Register.Action.CountrySelected(it))
                } ?: return@withEffect
            } catch (e: Throwable) {
                emit(Register.Action.ErrorReceived(e))
            }
        }
        is Register.Action.CountrySelected -> state.copy(selectedCountry = action.country).withNoEffect()
    }

    /**
     * Short-circuits at the first failing check and returns true if any fails; a null country
     * gives a null id for the country check.
     */
    private fun checkCredentials(name: String, lastName: String, email: String, pwd: String, country: Country?): Boolean {
        return !validateFirstName(name) || !validateLastName(lastName) || !validateEmail(email) || !validatePassword(pwd) || !validateCountry(country?.id)
    }

    private fun getEcommerceCookiesString(): String {
        // Splits the current cookie string on ';', appends the fixed entries and rejoins it. For
        // example, "a=1;b=2" becomes "a=1;b=2;logged=1;X-App-Mobile=true;…". An empty cookie
        // string yields a leading ';'.
        val cookiesList = inMemoryCookieJar.cookieString.split(";").plus("logged=1").plus("X-App-Mobile=true")
            .plus("X-App-Mobile-Os=android").plus("X-App-Version=4.14.5")
        return cookiesList.joinToString(";")
    }

    /**
     * These validators are public and also feed checkCredentials, and each call builds a new
     * validator.
     */
    fun validateFirstName(firstName: String?): Boolean = NotEmptyValidator().validate(firstName)
    fun validateLastName(lastName: String?): Boolean = NotEmptyValidator().validate(lastName)
    fun validateEmail(email: String?): Boolean = EmailValidator().validate(email)
    fun validatePassword(password: String?): Boolean = RangeValidator(8..31).validate(password)
    fun validateCountry(country: String?): Boolean = NotEmptyValidator().validate(country)
}
