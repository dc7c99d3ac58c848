/*
 * Backs the screen shown after a device is paired, using a coredux store whose state is copied
 * into LiveData for observers. The UI sends actions through dispatch, and reduce returns the next
 * ViewState for each one. A save sets isLoading and then runs the rename as a side effect. That
 * effect feeds DeviceSaved or OnError back into the same reducer, so loading is only cleared by a
 * follow-up action.
 */
package com.tordeto.create.ui.devices.pairing.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.freeletics.coredux.Store
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.devices.pairing.success.PairingSuccess.Action
import com.tordeto.create.ui.devices.pairing.success.PairingSuccess.ViewState
import com.tordeto.create.usecases.devices.RenameDeviceInteractor
import com.tordeto.create.utils.ConsumableError

class PairingSuccessViewModel(
    private val renameDeviceInteractor: RenameDeviceInteractor,
    private val sessionManager: SessionManager
) : BaseViewModel() {

    private val mutableState: MutableLiveData<PairingSuccess.ViewState> = MutableLiveData()

    val state: LiveData<PairingSuccess.ViewState> = mutableState

    /**
     * Built with reduce as its reducer and ViewState.initial as its starting state, so a new view
     * model always begins from a blank state.
     */
    private val pairingSuccessStore: Store<PairingSuccess.ViewState, PairingSuccess.Action> = createSideEffectStore(
        name = "PairingSuccess",
        initialState = PairingSuccess.ViewState.initial,
        reducer = this::reduce
    )

    /**
     * Exposes only the store's dispatch, so callers can send actions but cannot read or replace
     * the store directly.
     */
    val dispatch: (PairingSuccess.Action) -> Unit = pairingSuccessStore::dispatch

    init {
        pairingSuccessStore.subscribe {
            // Each state the store emits replaces the LiveData value, so observers see every
            // reduced state through state.
            mutableState.value = it
        }
    }

    @Suppress("RemoveExplicitTypeArguments")
    private fun reduce(state: ViewState, action: Action): Result<ViewState, Action> = when (action) {
        // Renames the device and reports the outcome as a follow-up action
        is Action.SaveDevice -> state.copy(isLoading = true).withEffect {
            try {
                renameDeviceInteractor.execute(action.deviceId, action.name)
                emit(Action.DeviceSaved)
            } catch (throwable: Throwable) {
                // Catching Throwable turns any rename failure into an OnError action, so isLoading
                // is cleared instead of staying true.
                emit(Action.OnError(throwable))
            }
        }
        is Action.DeviceSaved -> state
            .copy(
                isLoading = false,
                isSaved = true
            )
            .withNoEffect()
        is Action.OnError -> state
            .copy(
                isLoading = false,
                error = ConsumableError(action.error)
            )
            .withNoEffect()
        is Action.IncrementRequestUserRatingHits -> state.copy(
                requestUserRatingHits = sessionManager.incrementRequestUserRatingHits()
            )
                .withNoEffect()
        is Action.Reset -> ViewState.initial.withNoEffect()
    }
}
