/*
 * Turns home-member actions into view states: a reducer is handed to a side-effect store, and each
 * state the store publishes is copied into LiveData for the screen. An update or remove request
 * sets isLoading, calls its interactor inside an effect, and emits a follow-up action. That action
 * clears isLoading and attaches either a one-shot result or the error.
 */
package com.tordeto.create.ui.main.home_settings.home_sharing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.homes.RemoveHomeMemberInteractor
import com.tordeto.create.usecases.homes.UpdateHomeMemberInteractor
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

class HomeMemberViewModel(
    private val removeHomeMemberInteractor: RemoveHomeMemberInteractor,
    private val updateHomeMemberInteractor: UpdateHomeMemberInteractor,
) : BaseViewModel() {

    private val mutableState = MutableLiveData<HomeMember.ViewState>()
    val state: LiveData<HomeMember.ViewState> = mutableState

    private val store = createSideEffectStore(
        name = "HomeMember",
        initialState = HomeMember.ViewState.initial,
        reducer = ::reduce,
    )
    val dispatch: (HomeMember.Action) -> Unit = store::dispatch

    init {
        // Assigning to value is only allowed on the main thread in LiveData, so the store must
        // publish its states there.
        store.subscribe { mutableState.value = it }
    }

    /**
     * Every action yields a copied state. Only UpdateUser and RemoveUserFromHome attach an effect,
     * and each effect ends by emitting UserUpdated, UserRemoved or Error, which this same reducer
     * handles below.
     */
    private fun reduce(
        viewState: HomeMember.ViewState,
        action: HomeMember.Action,
    ): com.tordeto.create.redux.Result<HomeMember.ViewState, HomeMember.Action> = when (action) {
        is HomeMember.Action.UpdateUser -> viewState.copy(isLoading = true).withEffect {
            // runCatching turns any exception from the interactor into an Error action, so a
            // failed update still ends with isLoading set back to false rather than escaping the
            // effect.
            runCatching { updateHomeMemberInteractor.execute(action.memberId, action.nickname, action.role) }
                .onSuccess { emit(HomeMember.Action.UserUpdated) }
                .onFailure { emit(HomeMember.Action.Error(it)) }
        }

        is HomeMember.Action.UserUpdated -> viewState.copy(
            isLoading = false,
            userUpdated = OneShotEvent(Unit),
        ).withNoEffect()

        is HomeMember.Action.RemoveUserFromHome -> viewState.copy(isLoading = true).withEffect {
            // This follows the update path, but only memberId is passed, and success emits
            // UserRemoved.
            runCatching { removeHomeMemberInteractor.execute(action.memberId) }
                .onSuccess { emit(HomeMember.Action.UserRemoved) }
                .onFailure { emit(HomeMember.Action.Error(it)) }
        }

        is HomeMember.Action.UserRemoved -> viewState.copy(
            isLoading = false,
            userRemoved = OneShotEvent(Unit),
        ).withNoEffect()

        is HomeMember.Action.Error -> viewState.copy(
            isLoading = false,
            error = ConsumableError(action.error),
        ).withNoEffect()
    }

}
