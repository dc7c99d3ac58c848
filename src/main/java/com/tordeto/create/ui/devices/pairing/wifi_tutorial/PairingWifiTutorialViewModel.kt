/*
 * Holds the state of the Wi-Fi pairing tutorial screen in a redux-style store and publishes each
 * new state to the view through LiveData. The view sends actions through dispatch, and reduce
 * turns each action into the next state. For GetPairingToken it also runs an effect that calls the
 * pairing-token interactor and emits PairingTokenLoaded or Error back into the same store.
 * getCurrentWifiInfo works apart from the store and returns the interactor's result directly.
 */
package com.tordeto.create.ui.devices.pairing.wifi_tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.freeletics.coredux.Store
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.config.GetCurrentWifiConnectionInteractor
import com.tordeto.create.usecases.config.WifiConnectionInfo
import com.tordeto.create.usecases.devices.GetPairingTokenInteractor
import com.tordeto.create.utils.ConsumableError

class PairingWifiTutorialViewModel(
    private val getPairingTokenInteractor: GetPairingTokenInteractor,
    private val getCurrentWifiConnectionInteractor: GetCurrentWifiConnectionInteractor
) : BaseViewModel() {

    private val mutableState = MutableLiveData<PairingWifiTutorial.ViewState>()
    val state: LiveData<PairingWifiTutorial.ViewState> = mutableState

    private val pairingWifiTutorialStore =
        createSideEffectStore(
            name = "PairingWifiTutorial",
            initialState = PairingWifiTutorial.ViewState.initial,
            reducer = this::reduce
        )

    val dispatch: (PairingWifiTutorial.Action) -> Unit = pairingWifiTutorialStore::dispatch

    init {
        // Subscribing in init forwards the initial state and every later state to the LiveData;
        // MutableLiveData only allows setting value on the main thread.
        pairingWifiTutorialStore.subscribe {
            mutableState.value = it
        }
    }

    fun getCurrentWifiInfo(): WifiConnectionInfo {
        return getCurrentWifiConnectionInteractor.execute()
    }

    /**
     * Pure state transition for the store; the only side effect is the token request started for
     * GetPairingToken.
     */
    private fun reduce(
        state: PairingWifiTutorial.ViewState,
        action: PairingWifiTutorial.Action
    ): Result<PairingWifiTutorial.ViewState, PairingWifiTutorial.Action> {
        return when (action) {
            is PairingWifiTutorial.Action.GetPairingToken -> {
                // Loading is set before the request runs, and it is cleared only when
                // PairingTokenLoaded or Error comes back.
                withEffect(state.copy(
                    isLoading = true
                )) {
                    // Any Throwable is caught and emitted as an Error action, so a failed request
                    // still clears isLoading and records the error instead of leaving the screen
                    // loading.
                    try {
                        emit(PairingWifiTutorial.Action.PairingTokenLoaded(
                            getPairingTokenInteractor.execute(action.homeId))
                        )
                    } catch (e: Throwable) {
                        emit(
                            PairingWifiTutorial.Action.Error(e)
                        )
                    }
                }
            }
            is PairingWifiTutorial.Action.PairingTokenLoaded -> withNoEffect(state.copy(
                isLoading = false,
                pairingToken = action.token
            ))
            is PairingWifiTutorial.Action.Error -> withNoEffect(state.copy(
                isLoading = false,
                error = ConsumableError(action.error),
            ))
            // Reset returns the initial state, which drops any loaded token, error and loading
            // flag.
            PairingWifiTutorial.Action.Reset -> withNoEffect(PairingWifiTutorial.ViewState.initial)
        }
    }
}
