/*
 * Keeps the preferences screen's view state in a side-effect store and copies each state the store
 * publishes into LiveData for the UI. Callers send actions through dispatch. The reducer turns
 * each action into a new state. A refresh request also runs a background effect on the IO
 * dispatcher, which emits a follow-up action back into the store. Both completion actions re-read
 * the login flag from SessionManager, so the state reflects the session as it stands after the
 * attempt.
 */
package com.tordeto.create.ui.user_profile.preferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.domain.session.TuyaAuthError
import com.tordeto.create.domain.session.TuyaPasswordDecoder
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.devices.pairing.DevicesRetryError
import com.tordeto.create.ui.user_profile.preferences.Preferences.Action
import com.tordeto.create.ui.user_profile.preferences.Preferences.ViewState
import com.tordeto.create.usecases.session.RefreshSessionInteractor
import com.tordeto.create.usecases.session.UpdatePasswordInteractor
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.CrashlyticsWrapper

class PreferencesViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val refreshSessionInteractor: RefreshSessionInteractor,
    private val sessionManager: SessionManager,
    private val updatePasswordInteractor: UpdatePasswordInteractor,
    private val analyticsManager: AnalyticsManager,
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = mutableState

    /**
     * The initial state is seeded with the current login flag, so the first state the UI sees is
     * already correct before any refresh runs.
     */
    private val preferencesStore = createSideEffectStore(
        "Preferences",
        initialState = ViewState.initial.copy(isTuyaLoggedIn = sessionManager.isTuyaLoggedIn()),
        reducer = ::reduce,
    )
    val dispatch: (Action) -> Unit = preferencesStore::dispatch

    init {
        // The store's subscriber assigns value rather than calling postValue, so this callback
        // must run on the main thread.
        preferencesStore.subscribe {
            mutableState.value = it
        }
    }

    /**
     * Only RefreshTuyaLogin attaches an effect. TuyaLoginRefreshed and Error return the copied
     * state with no effect.
     */
    private fun reduce(
        state: ViewState,
        action: Action,
    ): Result<ViewState, Action> = when (action) {
        is Action.RefreshTuyaLogin -> state.copy(isLoading = true).withEffect(
            dispatcherProvider.io()
        ) {
            // The success path and the catch path both end by emitting TuyaLoginRefreshed, so
            // isLoading goes back to false whatever the refresh does.
            try {
                refreshSessionInteractor.refreshTuyaSession()
                emit(Action.TuyaLoginRefreshed)
            } catch (error: Throwable) {
                // Recovery runs only for a TuyaAuthError whose code is "USER_PASSWD_WRONG". Any
                // other failure goes straight to the emit below.
                if (error is TuyaAuthError && error.code == "USER_PASSWD_WRONG") {
                    // Re-apply the stored password, then report the refresh whatever the outcome
                    analyticsManager.log(AnalyticsEvent.DevicesErrorRetry(error.code.toString()))
                    CrashlyticsWrapper.recordException(DevicesRetryError(error.code.toString()))
                    // If there is no current user or no stored password, or decoding returns null,
                    // no update is attempted.
                    sessionManager.currentUser?.tuyaPassword?.let {
                        val decodedPassword = TuyaPasswordDecoder().decodePassword(it)
                        if (decodedPassword != null) {
                            // runCatching absorbs any failure of the password update, so the
                            // effect still reaches the final emit.
                            runCatching {
                                updatePasswordInteractor.execute(
                                    decodedPassword,
                                    decodedPassword
                                )
                            }
                        }
                    }
                }

                emit(Action.TuyaLoginRefreshed)
            }
        }
        is Action.TuyaLoginRefreshed -> withNoEffect(
            state.copy(
                isLoading = false,
                isTuyaLoggedIn = sessionManager.isTuyaLoggedIn()
            )
        )
        is Action.Error -> withNoEffect(
            state.copy(
                isLoading = false,
                isTuyaLoggedIn = sessionManager.isTuyaLoggedIn(),
                error = ConsumableError(action.error)
            )
        )
    }
}
