/*
 * Drives the pairing-mode screen through a side-effect store: the reducer turns each action into a
 * new view state and, for token fetches and access-point scans, an async effect that emits a
 * follow-up action. Both requests set loading on, and their results come back as actions that the
 * reducer folds into state. States the store publishes are copied into LiveData for the UI. Tokens
 * and scan outcomes are wrapped as one-shot events, and failures as consumable errors.
 */
package com.tordeto.create.ui.devices.pairing.mode_selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.devices.pairing.mode_selection.PairingModeSelection.Action
import com.tordeto.create.ui.devices.pairing.mode_selection.PairingModeSelection.ViewState
import com.tordeto.create.usecases.devices.GetPairingTokenInteractor
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent
import com.tordeto.create.utils.WifiAPScanner

class PairingModeSelectionViewModel(
    private val getPairingTokenInteractor: GetPairingTokenInteractor,
    private val wifiAPScanner: WifiAPScanner,
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState
    private val store = createSideEffectStore(
        name = "PairingModeSelection",
        initialState = ViewState.initial,
        reducer = ::reduce
    )
    val dispatch = store::dispatch

    init {
        // Assigning value is only allowed on the main thread, so this relies on the store
        // notifying subscribers there.
        store.subscribe { mutableState.value = it }
    }

    private fun reduce(state: ViewState, action: Action): Result<ViewState, Action> =
        when (action) {
            is Action.GetToken -> {
                withEffect(state.copy(isLoading = true)) {
                    // Any failure of the interactor becomes OnError, which clears loading and
                    // stores the error.
                    runCatching {
                        getPairingTokenInteractor.execute(action.homeId)
                    }.onSuccess { token ->
                        emit(Action.OnTokenLoaded(token, action.waitForAPScan))
                    }.onFailure { throwable ->
                        emit(Action.OnError(throwable))
                    }
                }
            }

            is Action.OnTokenLoaded -> {
                // Loading stays on when waitForAPScan is true, so the spinner continues until
                // OnWiFiAPsScanResult turns it off.
                withNoEffect(
                    state.copy(
                        isLoading = action.waitForAPScan,
                        token = OneShotEvent(action.token)
                    )
                )
            }

            is Action.OnError -> {
                withNoEffect(state.copy(isLoading = false, error = ConsumableError(action.error)))
            }

            is Action.ScanWiFiAPs -> withEffect(state.copy(isLoading = true)) {
                runCatching {
                    // Availability is true only when the scan returns at least one entry.
                    wifiAPScanner.scan("Smartlife")
                }.onSuccess { result ->
                    emit(Action.OnWiFiAPsScanResult(result.isNotEmpty()))
                }.onFailure {
                    // A scan failure is reported as no access point found, not as an error.
                    emit(Action.OnWiFiAPsScanResult(false))
                }
            }

            is Action.OnWiFiAPsScanResult -> withNoEffect(
                state.copy(
                    isLoading = false,
                    isAPAvailable = OneShotEvent(action.isAPAvailable)
                )
            )
        }
}
