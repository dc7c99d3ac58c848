/*
 * Keeps the view state for renaming a user on a shared device or removing them from it, using a
 * coredux store whose reducer turns each action into a new state and, for requests, a side effect.
 * RenameUser and RemoveUserFromDevice set isLoading and run the matching interactor in an effect.
 * The effect emits UserUpdated, UserRemoved or Error as a follow-up action, which this reducer
 * handles in turn by clearing isLoading and attaching a one-shot event or a consumable error. Each
 * state the store publishes is copied into LiveData for the screen to observe.
 */
package com.tordeto.create.ui.devices.settings.device_sharing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.freeletics.coredux.Store
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.devices.sharing.RemoveUserFromSharedDeviceInteractor
import com.tordeto.create.usecases.devices.sharing.RenameSharedUserInteractor
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent
import kotlinx.coroutines.flow.FlowCollector

class SharedDeviceUserViewModel(
    private val removeUserFromSharedDeviceInteractor: RemoveUserFromSharedDeviceInteractor,
    private val renameSharedUserInteractor: RenameSharedUserInteractor
) : BaseViewModel() {

    private val mutableState: MutableLiveData<SharedDeviceUser.ViewState> = MutableLiveData()
    val state: LiveData<SharedDeviceUser.ViewState> = mutableState

    private val store: Store<SharedDeviceUser.ViewState, SharedDeviceUser.Action> = createSideEffectStore(
        "SharedDeviceUser",
        initialState = SharedDeviceUser.ViewState.initial,
        reducer = this::reduce,
    )
    val dispatch = store::dispatch

    init {
        // The store stays the single source of state and the LiveData only mirrors it; assigning
        // value rather than calling postValue means the store must deliver states on the main
        // thread.
        store.subscribe { newState ->
            mutableState.value = newState
        }
    }

    fun reduce(
        state: SharedDeviceUser.ViewState,
        action: SharedDeviceUser.Action
    ): Result<SharedDeviceUser.ViewState, SharedDeviceUser.Action> = when (action) {
        is SharedDeviceUser.Action.RenameUser -> state.copy(isLoading = true).withEffect {
            // runCatching turns any throwable from the interactor into an Error action, so a
            // failed rename still clears isLoading instead of leaving the screen loading.
            runCatching {
                renameSharedUserInteractor.execute(action.memberId, action.nickname)
            }.onSuccess {
                emit(SharedDeviceUser.Action.UserUpdated)
            }.onFailure { error ->
                emit(SharedDeviceUser.Action.Error(error))
            }
        }

        is SharedDeviceUser.Action.UserUpdated -> {
            // The result needs no further work, so it uses withNoEffect; a fresh OneShotEvent lets
            // the observer react to this update only once, even if the state is delivered again.
            withNoEffect(
                state.copy(
                    isLoading = false,
                    userUpdated = OneShotEvent(Unit)
                )
            )
        }

        is SharedDeviceUser.Action.RemoveUserFromDevice -> state.copy(isLoading = true).withEffect {
            runCatching {
                // The call is keyed by both member and device, unlike rename, which only takes the
                // member and the new nickname.
                removeUserFromSharedDeviceInteractor.execute(action.memberId, action.deviceId)
            }.onSuccess {
                emit(SharedDeviceUser.Action.UserRemoved)
            }.onFailure { error ->
                emit(SharedDeviceUser.Action.Error(error))
            }
        }

        is SharedDeviceUser.Action.UserRemoved -> {
            withNoEffect(
                state.copy(
                    isLoading = false,
                    userRemoved = OneShotEvent(Unit)
                )
            )
        }

        is SharedDeviceUser.Action.Error -> {
            // Error is shared by both requests, so whichever one failed ends loading here, and
            // wrapping the throwable lets the UI show it a single time.
            withNoEffect(
                state.copy(
                    isLoading = false,
                    error = ConsumableError(action.error)
                )
            )
        }
    }
}
