/*
 * Shows the signed-in user's profile as LiveData driven by a reducer store with side effects.
 * Actions enter through dispatch, and reduce returns a new ViewState together with an optional
 * effect. Effects run on the IO dispatcher and emit follow-up actions back into the store. The
 * subscription set up in init copies each published state into mutableState. A reload shows the
 * stored profile at once and replaces it if the refresh succeeds.
 */
package com.tordeto.create.ui.user_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.usecases.session.GetCurrentUserProfileInteractor
import com.tordeto.create.usecases.session.LogoutInteractor
import com.tordeto.create.usecases.session.RefreshUserProfileInteractor

class UserProfileViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val getCurrentUserProfileInteractor: GetCurrentUserProfileInteractor,
    private val refreshUserProfileInteractor: RefreshUserProfileInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val sessionManager: SessionManager,
) : BaseViewModel() {

    /**
     * Backing field for state, written only by the store subscription in init.
     */
    private val mutableState = MutableLiveData<UserProfile.ViewState>()
    val state: LiveData<UserProfile.ViewState> = mutableState

    // The view model itself is the coroutine scope of the store.
    private val store = createSideEffectStore(
        name = "UserProfile",
        initialState = UserProfile.ViewState.initial,
        reducer = ::reduce,
    )

    init {
        // Mirrors each state the store publishes into mutableState, so observers of state see
        // every reducer result.
        store.subscribe { state: UserProfile.ViewState -> mutableState.value = state }
    }

    /**
     * A function value, so callers can send actions without a reference to the store.
     */
    val dispatch: (UserProfile.Action) -> Unit = store::dispatch

    /**
     * Answers directly from sessionManager, outside the store and its state.
     */
    fun isTuyaLoggedIn() = sessionManager.isTuyaLoggedIn()
    fun isSoftLogin() = sessionManager.isSoftLogin()

    /**
     * ReloadProfileInfo reads the stored profile synchronously inside the reducer, so a null
     * result clears userInfo before the refresh starts. A failed refresh only prints its stack
     * trace and keeps that info, while a successful one arrives as ProfileInfoChanged.
     */
    private fun reduce(
        state: UserProfile.ViewState,
        action: UserProfile.Action,
    ): Result<UserProfile.ViewState, UserProfile.Action> =
        when (action) {
            is UserProfile.Action.ReloadProfileInfo ->
                state.copy(userInfo = getCurrentUserProfileInteractor.execute()?.let { UserProfile.Info.fromSession(it) })
                    .withEffect(dispatcherProvider.io()) { collector ->
                        runCatching { refreshUserProfileInteractor.execute() }
                            .onSuccess { collector.emit(UserProfile.Action.ProfileInfoChanged(it)) }
                            .exceptionOrNull()
                            ?.printStackTrace()
                    }

            is UserProfile.Action.ProfileInfoChanged ->
                state.copy(userInfo = UserProfile.Info.fromSession(action.user)).withNoEffect()

            is UserProfile.Action.Logout ->
                state.copy(isLoading = true).withEffect(dispatcherProvider.io()) { collector ->
                    logoutInteractor.execute(dispatcherProvider.main())
                    // Reset is emitted only after logoutInteractor.execute returns, so
                    // isLoading stays true for the whole logout.
                    collector.emit(UserProfile.Action.Reset)
                }

            is UserProfile.Action.Reset -> state.copy(isLoading = false).withNoEffect()
        }
}
