/*
 * Runs the splash screen's session refresh as a redux-style store. Each action goes through
 * reduce, which returns the next ViewState and may add an effect that runs on the IO dispatcher
 * and emits follow-up actions back into the store. The chain starts at RefreshSession and either
 * refreshes directly or falls back to a soft login. Both paths then call refreshTuyaSession and
 * end with sessionRefreshed set. Every state the store publishes is copied into LiveData for the
 * view.
 */
package com.tordeto.create.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.freeletics.coredux.Store
import com.tordeto.create.data.api.common.responses.APIResponseError
import com.tordeto.create.data.remote_config.RemoteConfig
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.splash.SplashScreen.Action
import com.tordeto.create.ui.splash.SplashScreen.ViewState
import com.tordeto.create.usecases.countries.GetCountriesInteractor
import com.tordeto.create.usecases.session.LogoutInteractor
import com.tordeto.create.usecases.session.RefreshSessionInteractor
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.CrashlyticsWrapper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class SplashViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val refreshSessionInteractor: RefreshSessionInteractor,
    private val getCountriesInteractor: GetCountriesInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val remoteConfig: RemoteConfig
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ViewState>()

    val state: LiveData<ViewState> = mutableState

    /**
     * Starts from ViewState.initial, and reduce is the only place state changes.
     */
    private val store: Store<ViewState, Action> = createSideEffectStore(
        name = "SplashScreen",
        initialState = ViewState.initial,
        reducer = ::reduce
    )

    /**
     * The view sends actions through this function, so it never touches the store directly.
     */
    val dispatch: (Action) -> Unit = store::dispatch

    init {
        // Mirrors every state the store publishes into mutableState, which backs the public state.
        store.subscribe {
            mutableState.value = it
        }
    }

    private fun reduce(state: ViewState, action: Action): Result<ViewState, Action> {
        return when (action) {
            is Action.RefreshSession -> withEffect(
                state.copy(isLoading = true),
                dispatcherProvider.io()
            ) { action ->
                GlobalScope.launch {
                    // The countries fetch runs in GlobalScope, so it is not cancelled with this
                    // view model and does not delay the session refresh. Its failures are only
                    // recorded.
                    runCatching { getCountriesInteractor.getCountries() }.onFailure {
                        CrashlyticsWrapper.recordException(it)
                    }
                }
                GlobalScope.launch {
                    // Remote config init gets at most 500 ms, and its failure is ignored.
                    withTimeout(500) { runCatching { remoteConfig.init() }.onFailure {} }
                }
                // The outcome picks the next action. For example, an APIResponseError with code
                // 500 leads to RefreshBySoftLogin, then NoPrestashopSessionRefreshed, and ends in
                // SoftLoginSessionRefreshed with isSoftLogin true.
                runCatching {
                    refreshSessionInteractor.execute()
                }.onSuccess {
                    action.emit(Action.PrestashopSessionRefreshed)
                }.onFailure {
                        // A server error falls back to refreshing through a soft login
                        if (it is APIResponseError && it.errorCode == 500) {
                            action.emit(Action.RefreshBySoftLogin)
                        } else {
                            action.emit(Action.Error(it))
                        }
                    }
            }
            is Action.RefreshBySoftLogin -> withEffect(
                state.copy(isLoading = true),
                dispatcherProvider.io()
            ) { action ->
                runCatching {
                    // A successful soft login goes on to the same refreshTuyaSession step, but
                    // through the soft-login branch.
                    refreshSessionInteractor.refreshBySoftLogin()
                }.onSuccess { action.emit(Action.NoPrestashopSessionRefreshed) }
                    .onFailure { action.emit(Action.Error(it)) }
            }
            is Action.PrestashopSessionRefreshed -> withEffect(
                state.copy(isLoading = true),
                dispatcherProvider.io()
            ) { action ->
                runCatching {
                    refreshSessionInteractor.refreshTuyaSession()
                }.onSuccess {
                    action.emit(Action.SessionRefreshed)
                }.onFailure {
                    // The error is emitted first and SessionRefreshed second, so a failed second
                    // refresh still ends the splash with sessionRefreshed true.
                    action.emit(Action.Error(it))
                    action.emit(Action.SessionRefreshed)
                }
            }
            is Action.NoPrestashopSessionRefreshed -> withEffect(
                state.copy(isLoading = true),
                dispatcherProvider.io()
            ) { action ->
                runCatching {
                    refreshSessionInteractor.refreshTuyaSession()
                }.onSuccess {
                    action.emit(Action.SoftLoginSessionRefreshed)
                }.onFailure {
                    // Same as the direct path, except the state also ends with isSoftLogin true.
                    action.emit(Action.Error(it))
                    action.emit(Action.SoftLoginSessionRefreshed)
                }
            }
            is Action.SessionRefreshed -> withNoEffect(
                state.copy(isLoading = false, sessionRefreshed = true)
            )
            is Action.SoftLoginSessionRefreshed -> withNoEffect(
                state.copy(
                    isLoading = false,
                    isSoftLogin = true,
                    sessionRefreshed = true
                )
            )
            is Action.Error -> {
                // Codes 2001 and 401 are not shown to the user. Instead they log out and reset the
                // state.
                if (action.error is APIResponseError &&
                    (
                        (action.error as APIResponseError).errorCode == 2001 ||
                            (action.error as APIResponseError).errorCode == 401
                        )
                ) {
                    // The state is passed on unchanged, so isLoading keeps its value until Reset
                    // restores ViewState.initial.
                    withEffect(state, dispatcherProvider.io()) {
                        // The logout gets the main dispatcher, even though this effect itself runs
                        // on IO.
                        logoutInteractor.execute(dispatcherProvider.main())
                        it.emit(Action.Reset)
                    }
                } else {
                    // Every other error is recorded, clears isLoading, and is wrapped in
                    // ConsumableError.
                    CrashlyticsWrapper.recordException(action.error)
                    withNoEffect(state.copy(isLoading = false, error = ConsumableError(action.error))
                    )
                }
            }
            is Action.Reset -> withNoEffect(ViewState.initial)
        }
    }
}
