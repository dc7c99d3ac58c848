package com.tordeto.create.ui.onboarding.reset_password

import com.tordeto.create.domain.countries.Country
import com.tordeto.create.utils.ConsumableError

/**
 * State contract of the Reset Password screen following Unidirectional Data Flow:
 * - Action: Events handled by the screen, triggered from the UI or by the result of the reset request.
 * - ViewState: State of the screen to show its current data.
 */
sealed class ResetPassword {

    sealed class Action {
        data class CredentialsChanged(val email: String?) : Action()
        data class SelectedCountry(val country: Country) : Action()
        /**
         * Unlike CredentialsChanged, the email here is non-null, so this action cannot be built
         * without an address.
         */
        data class ResetPasswordTapped(val email: String) : Action()

        /**
         * Success carries no data, so one object serves every occurrence.
         */
        object ResetPasswordSucceeded : Action()
        data class ResetPasswordFailed(val error: Throwable) : Action()
    }

    data class ViewState(
        val selectedCountry: Country?,
        val isResetEnabled: Boolean,
        val isLoading: Boolean,
        val resetError: ConsumableError,
        val resetPasswordSucceeded: Boolean
    ) {
        companion object {
            /**
             * Starting state: no country chosen, reset disabled, not loading and not yet
             * succeeded.
             */
            val initial = ViewState(
                selectedCountry = null,
                isResetEnabled = false,
                isLoading = false,
                resetError = ConsumableError(),
                resetPasswordSucceeded = false
            )
        }
    }
}
