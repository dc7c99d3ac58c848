/*
 * Drives the update alert's accept-conditions flow through a side-effect store. dispatch feeds
 * actions to reduce, which returns a new ViewState and, for AcceptConditions only, an effect. That
 * effect runs the interactor on the io dispatcher and emits ConditionsAccepted or Error back into
 * the store. Every state the store publishes is copied into a LiveData for the view.
 */
package com.tordeto.create.ui.update_alert

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.freeletics.coredux.Store
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.update_alert.UpdateAlert.Action
import com.tordeto.create.ui.update_alert.UpdateAlert.ViewState
import com.tordeto.create.usecases.config.AcceptTermsAndPrivacyInteractor
import com.tordeto.create.utils.ConsumableError

class UpdateAlertViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val acceptTermsAndPrivacyInteractor: AcceptTermsAndPrivacyInteractor,
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    private val store: Store<ViewState, Action> =
        createSideEffectStore(
            "UpdateAlert",
            initialState = ViewState.initial,
            reducer = ::reduce,
        )

    /**
     * Hands out the store's dispatch itself, so callers send actions without reaching the store.
     */
    val dispatch: (Action) -> Unit = store::dispatch

    init {
        store.subscribe {
            mutableState.value = it
        }
    }

    internal fun reduce(state: ViewState, action: Action): Result<ViewState, Action> {
        // The when must cover every Action, since its value is returned. Only AcceptConditions
        // sets isLoading. The other two actions clear it, and only ConditionsAccepted sets
        // isComplete.
        return when (action) {
            is Action.AcceptConditions -> state.copy(
                isLoading = true,
            ).withEffect(
                dispatcherProvider.io(),
            ) {
                // runCatching turns any Throwable from accept, cancellation included, into an
                // Error action rather than letting it escape the effect.
                runCatching {
                    acceptTermsAndPrivacyInteractor.accept()
                }.onSuccess {
                    emit(Action.ConditionsAccepted)
                }.onFailure {
                    emit(Action.Error(it))
                }
            }

            is Action.ConditionsAccepted -> withNoEffect(
                state.copy(
                    isLoading = false,
                    isComplete = true,
                ),
            )

            is Action.Error -> withNoEffect(
                state.copy(
                    isLoading = false,
                    error = ConsumableError(action.error),
                ),
            )
        }
    }
}
