/*
 * Runs the login screen as a redux-style store. Each action sent through dispatch goes to reduce,
 * which returns a new ViewState and may also return an effect. That effect runs on the IO
 * dispatcher and emits follow-up actions back into the store. Every new state is copied into
 * mutableState and exposed as the state LiveData. A tap runs the full login, falls back to a soft
 * login on a 500 error, and then runs tuyaLogin.
 */
package com.tordeto.create.ui.onboarding.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.freeletics.coredux.Store
import com.tordeto.create.data.api.common.cookie.InMemoryCookieJar
import com.tordeto.create.data.api.common.responses.APIResponseError
import com.tordeto.create.domain.countries.Country
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.countries.GetDefaultCountryInteractor
import com.tordeto.create.usecases.session.LoginInteractor
import com.tordeto.create.utils.ConsumableError
import org.koin.core.inject

class LoginViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val loginInteractor: LoginInteractor,
    private val sessionManager: SessionManager,
    private val getDefaultCountryInteractor: GetDefaultCountryInteractor
) : BaseViewModel() {

    /**
     * Resolved lazily through Koin and read only when a guest login builds its cookie string.
     */
    private val inMemoryCookieJar: InMemoryCookieJar by inject()

    val dispatch: (Login.Action) -> Unit
    val state: LiveData<Login.ViewState>
    private val mutableState = MutableLiveData<Login.ViewState>()
    private val loginStore: Store<Login.ViewState, Login.Action> = createSideEffectStore(
        name = "Login",
        initialState = Login.ViewState.initial,
        reducer = ::reduce,
    )

    init {
        state = mutableState
        dispatch = loginStore::dispatch

        // Because mutableState.value is set here, LiveData requires this callback to run on the
        // main thread.
        loginStore.subscribe {
            mutableState.value = it
        }
    }

    private fun reduce(
        state: Login.ViewState,
        action: Login.Action
    ): Result<Login.ViewState, Login.Action> {
        return when (action) {
            is Login.Action.CredentialsChanged -> state.copy(
                isLoginEnabled = !checkCredentials(
                    email = action.email,
                    password = action.password,
                    country = state.selectedCountry
                )
            ).withNoEffect()

            is Login.Action.LoginTapped -> {
                // If no country is selected, the !! below throws, and the catch reports it as
                // ErrorReceived.
                state.copy(isLoading = true).withEffect(
                    context = dispatcherProvider.io(),
                ) {
                    try {
                        // isGuestLogin is nullable, and only true stores the guest cookies before
                        // the login call.
                        if (action.isGuestLogin == true) {
                            val jsessionid = getEcommerceCookiesString()
                            sessionManager.updateGuestCookies(jsessionid)
                        }
                        loginInteractor.login(action.email, action.password, state.selectedCountry!!.id)
                        emit(Login.Action.PrestashopLoginSuccess)
                    } catch (e: Throwable) {
                        // A server error on the full login falls back to a soft login
                        if (e is APIResponseError && e.errorCode == 500) {
                            // A failing soft login is reported as its own error. Any other code,
                            // or an error that is not an API error, goes straight to
                            // ErrorReceived.
                            try {
                                loginInteractor.softLogin(action.email, action.password, state.selectedCountry!!.id)
                                emit(Login.Action.NoPrestashopLoginSuccess)
                            } catch (e: Throwable) {
                                emit(Login.Action.ErrorReceived(e))
                            }
                        } else {
                            emit(Login.Action.ErrorReceived(e))
                        }
                    }
                }
            }

            is Login.Action.PrestashopLoginSuccess -> {
                // isLoading stays true while tuyaLogin runs.
                state.copy(isLoading = true).withEffect(
                    context = dispatcherProvider.io(),
                ) {
                    try {
                        loginInteractor.tuyaLogin()
                        emit(Login.Action.LoginSucceeded)
                    } catch (e: Throwable) {
                        // A tuyaLogin failure is reported, but the login still completes.
                        // ErrorReceived sets the error and clears loading, then LoginSucceeded
                        // sets loggedIn.
                        emit(Login.Action.ErrorReceived(e))
                        emit(Login.Action.LoginSucceeded)
                    }
                }
            }

            is Login.Action.NoPrestashopLoginSuccess -> {
                // This mirrors the branch above but ends in SoftLoginSucceeded, which also sets
                // isSoftLogin.
                state.copy(isLoading = true).withEffect(
                    context = dispatcherProvider.io(),
                ) {
                    try {
                        loginInteractor.tuyaLogin()
                        emit(Login.Action.SoftLoginSucceeded)
                    } catch (e: Throwable) {
                        emit(Login.Action.ErrorReceived(e))
                        emit(Login.Action.SoftLoginSucceeded)
                    }
                }
            }

            is Login.Action.ErrorReceived -> state.copy(isLoading = false, error = ConsumableError(action.error))
                .withNoEffect()

            is Login.Action.GetDefaultCountry -> {
                // The state is unchanged while the default country is fetched. A null result emits
                // nothing.
                state.withEffect(dispatcherProvider.io()) {
                    try {
                        getDefaultCountryInteractor.getDefaultCountry()?.let { country ->
                            // A country that is already selected is kept.
                            if (mutableState.value?.selectedCountry != null) return@withEffect
                            emit(Login.Action.CountrySelected(country))
                        }
                    } catch (e: Throwable) {
                        emit(Login.Action.ErrorReceived(e))
                    }
                }
            }

            is Login.Action.CountrySelected -> {
                // Only selectedCountry changes. isLoginEnabled keeps its value until the next
                // CredentialsChanged.
                state.copy(selectedCountry = action.country).withNoEffect()
                // TODO: check if loginEnabled?
            }

            is Login.Action.LoginSucceeded -> state.copy(
                isLoading = false,
                loggedIn = true
            ).withNoEffect()

            is Login.Action.SoftLoginSucceeded -> state.copy(
                isLoading = false,
                loggedIn = true,
                isSoftLogin = true
            ).withNoEffect()
        }
    }

    // True when any of the credentials is missing
    private fun checkCredentials(email: String, password: String, country: Country?): Boolean {
        return email.isBlank() || password.isBlank() || country == null
    }

    /**
     * Splits the jar's cookie string on ";", appends four fixed pairs and rejoins them. For
     * example, "a=1;b=2" becomes
     * "a=1;b=2;logged=1;X-App-Mobile=true;X-App-Mobile-Os=android;X-App-Version=4.14.5".
     */
    private fun getEcommerceCookiesString(): String {
        return inMemoryCookieJar.cookieString.split(";")
            .plus("logged=1")
            .plus("X-App-Mobile=true")
            .plus("X-App-Mobile-Os=android")
            .plus("X-App-Version=4.14.5")
            .joinToString(";")
    }

}
