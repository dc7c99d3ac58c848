/*
 * Drives the reset-password screen through a side-effect store, and every state the store
 * publishes is mirrored into LiveData for observers. The view dispatches actions, and reduce folds
 * each one into a new ViewState. ResetPasswordTapped also launches an effect that calls the
 * interactor and emits a success or failure action back into the same reducer.
 */
package com.tordeto.create.ui.onboarding.reset_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tordeto.create.redux.DefaultDispatcherProvider
import com.tordeto.create.redux.DispatcherProvider
import com.tordeto.create.redux.Result
import com.tordeto.create.redux.createSideEffectStore
import com.tordeto.create.redux.withEffect
import com.tordeto.create.redux.withNoEffect
import com.tordeto.create.ui.base.BaseViewModel
import com.tordeto.create.ui.onboarding.reset_password.ResetPassword.Action
import com.tordeto.create.ui.onboarding.reset_password.ResetPassword.ViewState
import com.tordeto.create.ui.views.EmailValidator
import com.tordeto.create.ui.views.NotEmptyValidator
import com.tordeto.create.usecases.session.ResetPasswordInteractor
import com.tordeto.create.utils.ConsumableError

class ResetPasswordViewModel(
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val resetPasswordInteractor: ResetPasswordInteractor
) : BaseViewModel() {

    private val mutableState: MutableLiveData<ViewState> = MutableLiveData()
    val state: LiveData<ViewState> = mutableState

    private val resetPasswordStore = createSideEffectStore(
        name = "Reset password",
        initialState = ViewState.initial,
        reducer = ::reduce
    )

    val dispatch = resetPasswordStore::dispatch

    /**
     * Property initializers and init blocks run in declaration order, so this subscription relies
     * on resetPasswordStore being declared above it.
     */
    init {
        resetPasswordStore.subscribe {
            mutableState.value = it
        }
    }

    internal fun reduce(state: ViewState, action: Action): Result<ViewState, Action> =
        when (action) {
            is Action.CredentialsChanged -> {
                // isResetEnabled is recomputed only on a credentials change, not on
                // SelectedCountry, so it reflects whatever country was set at the last email edit;
                // for example, a valid email with no country yields false.
                val country = state.selectedCountry
                withNoEffect(
                    state.copy(
                        isResetEnabled = validateEmail(action.email) && country != null
                    )
                )
            }
            is Action.ResetPasswordSucceeded ->
                withNoEffect(state.copy(isLoading = false, resetPasswordSucceeded = true))
            is Action.ResetPasswordFailed ->
                withNoEffect(state.copy(isLoading = false, resetError = ConsumableError(action.error)))
            is Action.SelectedCountry -> withNoEffect(state.copy(selectedCountry = action.country))
            is Action.ResetPasswordTapped -> {
                val selectedCountry = state.selectedCountry

                // Without a country, the tap leaves the state untouched, so no loading indicator
                // appears and no request is sent.
                if (selectedCountry == null) {
                    withNoEffect(state)
                } else {
                    // isLoading is raised before the request, and both the success and failure
                    // actions lower it again, so the effect must always emit one of them.
                    state.copy(isLoading = true).withEffect {
                        try {
                            resetPasswordInteractor.resetPassword(
                                action.email,
                                selectedCountry.id
                            )
                            emit(Action.ResetPasswordSucceeded)
                        } catch (e: Throwable) {
                            emit(Action.ResetPasswordFailed(e))
                        }
                    }
                }
            }
        }

    fun validateEmail(email: String?): Boolean {
        val notEmailValidator = EmailValidator()
        return notEmailValidator.validate(email)
    }

    fun validateCountry(country: String?): Boolean {
        val notEmailValidator = NotEmptyValidator()
        return notEmailValidator.validate(country)
    }
}
