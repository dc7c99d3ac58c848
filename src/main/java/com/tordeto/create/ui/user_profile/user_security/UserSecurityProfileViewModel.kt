/*
 * Drives the account security screen by turning dispatched actions into view states through a
 * side-effect store and exposing them as LiveData. Each action passes through reduce, which
 * returns a new state and, for password update and logout, an IO effect that emits a follow-up
 * action back into the same store. Entered passwords sit in a separate modelState that reduce
 * writes on CredentialsChanged and the update effect later reads.
 */
package com.tordeto.create.ui.user_profile.user_security

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.views.RangeValidator
import com.tordeto.create.usecases.session.GetCurrentUserProfileInteractor
import com.tordeto.create.usecases.session.LogoutInteractor
import com.tordeto.create.usecases.session.UpdatePasswordInteractor
import com.tordeto.create.utils.ConsumableError

class UserSecurityProfileViewModel @VisibleForTesting constructor(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val currentUserProfileInteractor: GetCurrentUserProfileInteractor,
    private val updatePasswordInteractor: UpdatePasswordInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {
    private val mutableState = MutableLiveData<UserSecurityProfile.ViewState>()
    val state: LiveData<UserSecurityProfile.ViewState> = mutableState

    /**
     * Holds the entered passwords apart from the published view state; only reduce assigns it.
     */
    private var modelState = UserSecurityProfile.ModelState.initial

    private val store = createSideEffectStore(
        name = "UserInfoProfile",
        initialState = UserSecurityProfile.ViewState.initial,
        reducer = ::reduce
    )

    val dispatch: (UserSecurityProfile.Action) -> Unit = store::dispatch

    init {
        // Each new store state is set through LiveData.value, which must run on the main thread.
        store.subscribe { mutableState.value = it }
    }

    private fun reduce(
        state: UserSecurityProfile.ViewState,
        action: UserSecurityProfile.Action
    ): Result<UserSecurityProfile.ViewState, UserSecurityProfile.Action> =
        when (action) {
            is UserSecurityProfile.Action.CredentialsChanged -> {
                // This is assigned before checkCredentials runs, because that check reads
                // modelState rather than the action.
                modelState = modelState.copy(
                    currentPassword = action.currentPassword,
                    newPassword = action.newPassword
                )
                withNoEffect(
                    state.copy(
                        canSaveData = checkCredentials()
                    )
                )
            }
            is UserSecurityProfile.Action.PasswordUpdated -> {
                withNoEffect(state.copy (isLoading = false, passwordUpdated = true))
            }
            is UserSecurityProfile.Action.PasswordUpdateFailed -> {
                analyticsManager.log(AnalyticsEvent.AccountFailedChangePassword(action.error.localizedMessage))
                withNoEffect(state.copy (isLoading = false, error = ConsumableError(action.error)))
            }
            is UserSecurityProfile.Action.UpdatePassword -> {
                // When canSaveData is false, for example when the new password equals the current
                // one, the state is returned unchanged and no effect starts.
                if (state.canSaveData) {
                    // If there is no profile, the event is logged with an empty id.
                    val ecommerceId = currentUserProfileInteractor.execute()?.ecommerceId ?: ""
                    analyticsManager.log(AnalyticsEvent.AccountChangePassword(ecommerceId))
                    state.copy (isLoading = true).withEffect(dispatcherProvider.io(),
                        block = { collector ->
                            runCatching {
                                // Reads modelState when the effect runs, not when the action was
                                // reduced. Any exception becomes PasswordUpdateFailed, which
                                // clears isLoading and sets a consumable error.
                                updatePasswordInteractor.execute(modelState.currentPassword!!, modelState.newPassword!!)
                            }.onSuccess {
                                collector.emit(UserSecurityProfile.Action.PasswordUpdated)
                            }.onFailure {
                                collector.emit(UserSecurityProfile.Action.PasswordUpdateFailed(it))
                            }
                        }
                    )
                } else {
                    withNoEffect(state)
                }
            }
            is UserSecurityProfile.Action.DeleteAccount -> {
                // Only logs an analytics event, and only when a profile exists; the view state
                // comes back unchanged.
                val userProfile = currentUserProfileInteractor.execute()
                userProfile?.let {
                    val value = "${userProfile.email} / ${userProfile.country} / ${userProfile.ecommerceId}"
                    analyticsManager.log(AnalyticsEvent.AccountDelete(value))
                }
                withNoEffect(state)
            }
            is UserSecurityProfile.Action.Logout -> {
                // isLoading stays true until the logout interactor returns, and Reset then clears
                // it. The block runs on IO, while logout is handed the main dispatcher.
                state.copy(isLoading = true).withEffect(dispatcherProvider.io(),
                    block = { collector ->
                        val dispatcher = dispatcherProvider.main()
                        logoutInteractor.execute(dispatcher)
                        collector.emit(UserSecurityProfile.Action.Reset)
                    }
                )
            }
            is UserSecurityProfile.Action.Reset -> withNoEffect(state.copy(isLoading = false))
        }

    /**
     * True only when both passwords pass validatePassword and differ from each other. For example,
     * a current and a new password set to the same valid value give false.
     */
    private fun checkCredentials(): Boolean =
        with(modelState) {
            validatePassword(currentPassword)
                    && validatePassword(newPassword)
                    && validateNewPassword(newPassword)
        }

    /**
     * Builds a RangeValidator with 8..31 on each call and delegates to it.
     */
    @VisibleForTesting
    fun validatePassword(password: String?) =
        RangeValidator(8..31).validate(password)

    /**
     * Compares against the stored current password, so a null new password fails while the current
     * password is also null.
     */
    @VisibleForTesting
    fun validateNewPassword(password: String?)=modelState.currentPassword != password
}
