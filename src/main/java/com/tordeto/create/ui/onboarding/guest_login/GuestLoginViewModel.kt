/*
 * Runs the guest-login screen through a redux-style store, whose reducer turns each action into a
 * new view state and, for some actions, an effect run on the io dispatcher. The store's states are
 * pushed into a LiveData for the UI. Fetching a default country selects it only if none is chosen
 * yet. Tapping login refreshes config for the given country, logs in as guest, and then marks
 * config as refreshed. Any thrown error stops loading and is wrapped as a ConsumableError.
 */
package com.tordeto.create.ui.onboarding.guest_login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordeto.create.domain.countries.Country
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.config.RefreshConfigInteractor
import com.tordeto.create.usecases.countries.GetDefaultCountryInteractor
import com.tordeto.create.utils.ConsumableError

class GuestLoginViewModel constructor(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val refreshConfigInteractor: RefreshConfigInteractor,
    private val getDefaultCountryInteractor: GetDefaultCountryInteractor,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    private val mutableState = MutableLiveData<GuestLogin.ViewState>()
    val state: LiveData<GuestLogin.ViewState> = mutableState

    /**
     * Seeded with the initial view state, with reduce deciding every transition.
     */
    private val loginStore = createSideEffectStore(
        name = "GuestLogin",
        initialState = GuestLogin.ViewState.initial,
        reducer = ::reduce
    )

    /**
     * The single entry point for UI actions, exposed as a plain function value.
     */
    val dispatch: (GuestLogin.Action) -> Unit = loginStore::dispatch

    init {
        // Runs after both properties above are initialised, since initialisers and init blocks run
        // in source order, so every store state reaches the LiveData.
        loginStore.subscribe(mutableState::setValue)
    }

    /**
     * True means no country is chosen, so CredentialsChanged sets isLoginEnabled to the negation:
     * a null country gives true, which disables login.
     */
    private fun checkCredentials(country: Country?): Boolean {
        return country == null
    }

    internal fun reduce(
        state: GuestLogin.ViewState,
        action: GuestLogin.Action
    ): Result<GuestLogin.ViewState, GuestLogin.Action> {
        return when (action) {
            is GuestLogin.Action.GetDefaultCountry -> state.withEffect(
                dispatcherProvider.io(),
            ) {
                // any failure is reported as ErrorReceived
                try {
                    // A null result ends the effect quietly and leaves the state unchanged.
                    val defaultCountry = getDefaultCountryInteractor.getDefaultCountry(true) ?: return@withEffect
                    // A country that is already selected is kept.
                    if (mutableState.value?.selectedCountry != null) return@withEffect
                    emit(GuestLogin.Action.CountrySelected(defaultCountry))
                } catch (t: Throwable) {
                    emit(GuestLogin.Action.ErrorReceived(t))
                }
            }
            is GuestLogin.Action.ErrorReceived -> state.copy(
                isLoading = false,
                error = ConsumableError(action.error)
            ).withNoEffect()
            is GuestLogin.Action.CountrySelected -> state.copy(
                selectedCountry = action.country
            ).withNoEffect()
            is GuestLogin.Action.LoginTapped -> state.copy(
                isLoading = true
            ).withEffect(
                dispatcherProvider.io(),
            ) {
                // any failure is reported as ErrorReceived
                try {
                    // Config is refreshed before the guest login, so if the refresh throws,
                    // guestLogin never runs and ErrorReceived is emitted instead of
                    // RefreshConfigSuccess. The country comes from the action, not from
                    // state.selectedCountry.
                    refreshConfigInteractor.refreshConfigByCountry(action.guestCountry)
                    sessionManager.guestLogin(action.guestCountry)
                    emit(GuestLogin.Action.RefreshConfigSuccess)
                } catch (t: Throwable) {
                    emit(GuestLogin.Action.ErrorReceived(t))
                }
            }
            is GuestLogin.Action.CredentialsChanged -> state.copy(
                isLoginEnabled = !checkCredentials(state.selectedCountry)
            ).withNoEffect()
            // isLoading stays true on success, so the loading state remains while configRefreshed is
            // handled.
            GuestLogin.Action.RefreshConfigSuccess -> state.copy(isLoading = true, configRefreshed = true)
                .withNoEffect()
        }
    }
}
