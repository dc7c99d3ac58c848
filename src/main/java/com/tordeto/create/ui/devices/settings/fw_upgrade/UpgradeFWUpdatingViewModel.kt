/*
 * Runs the firmware update screen through a redux-style store. Each dispatched action passes
 * through reduce, which builds the next view state and, for StartUpgrade, schedules startOTA as a
 * side effect. startOTA collects the interactor's upgrade flow and turns each emitted state back
 * into an action, so progress, success and error all re-enter the same reducer. Every state the
 * store produces is copied into LiveData for the view to observe.
 */
package com.tordeto.create.ui.devices.settings.fw_upgrade

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.tordeto.create.domain.devices.tuya.UpgradeFWState
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.devices.UpgradeFWInteractor
import com.tordeto.create.utils.OneShotEvent

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class UpgradeFWUpdatingViewModel(
    val upgradeFWInteractor: UpgradeFWInteractor
) : BaseViewModel() {

    private val mutableState: MutableLiveData<UpgradeFWUpdating.ViewState> = MutableLiveData()
    val state: LiveData<UpgradeFWUpdating.ViewState> get() = mutableState
    private val store = createSideEffectStore(
        name = "UpgradeFWUpdating",
        initialState = UpgradeFWUpdating.ViewState.initial,
        reducer = ::reduce
    )
    val dispatch: (UpgradeFWUpdating.Action) -> Unit = store::dispatch

    init {
        // Copies each store state into mutableState. Because this runs in init, every state after
        // construction reaches observers.
        store.subscribe { mutableState.value = it }
    }

    fun reduce(
        currentState: UpgradeFWUpdating.ViewState,
        action: UpgradeFWUpdating.Action
    ): Result<UpgradeFWUpdating.ViewState, UpgradeFWUpdating.Action> {
        // StartUpgrade resets progress to 0 before the effect runs. Success and Error only set a
        // one-shot navigation event, so progress keeps its last reported value.
        return when (action) {
            is UpgradeFWUpdating.Action.StartUpgrade -> withEffect(currentState.copy(progress = 0)) { startOTA(action.deviceId) }
            is UpgradeFWUpdating.Action.ShowProgress -> withNoEffect(currentState.copy(progress = action.progress))
            is UpgradeFWUpdating.Action.Success -> withNoEffect(
                currentState.copy(
                    navigation = OneShotEvent(UpgradeFWUpdating.Navigation.Success)
                )
            )
            is UpgradeFWUpdating.Action.Error -> withNoEffect(
                currentState.copy(
                    navigation = OneShotEvent(UpgradeFWUpdating.Navigation.Error)
                )
            )
        }
    }

    private fun startOTA(deviceId: String) {
        viewModelScope.launch {
            // Each emitted UpgradeFWState is dispatched back into the store. The collection runs
            // in viewModelScope, so it is cancelled when the view model is cleared.
            upgradeFWInteractor.execute(deviceId).collect { state ->
                when (state) {
                    is UpgradeFWState.Success -> {
                        dispatch(UpgradeFWUpdating.Action.Success)
                    }
                    is UpgradeFWState.Upgrading -> {
                        dispatch(UpgradeFWUpdating.Action.ShowProgress(state.progress))
                    }
                    is UpgradeFWState.Error -> {
                        dispatch(UpgradeFWUpdating.Action.Error)
                    }
                }
            }
        }
    }
}
