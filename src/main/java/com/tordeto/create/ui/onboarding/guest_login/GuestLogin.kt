/*
 * Groups the guest login screen's view state and the actions its reducer handles under one sealed
 * type.
 */
package com.tordeto.create.ui.onboarding.guest_login

import com.tordeto.create.domain.countries.Country
import com.tordeto.create.utils.ConsumableError

sealed class GuestLogin {

    data class ViewState(
        val isLoginEnabled: Boolean,
        val isLoading: Boolean,
        val configRefreshed: Boolean,
        val selectedCountry: Country?,
        val error: ConsumableError
    ) {
        companion object {
            /**
             * Starting state: login disabled, nothing loading, config not yet refreshed, no
             * country chosen and an empty ConsumableError.
             */
            val initial = ViewState(
                isLoginEnabled = false,
                isLoading = false,
                configRefreshed = false,
                selectedCountry = null,
                error = ConsumableError()
            )
        }
    }

    sealed class Action {
        object CredentialsChanged : Action()
        /**
         * isGuestLogin defaults to false, so a guest login must pass true explicitly.
         */
        data class LoginTapped(
            val isGuestLogin: Boolean = false,
            val guestCountry: String
        ) : Action()
        data class ErrorReceived(val error: Throwable) : Action()
        object GetDefaultCountry : Action()
        data class CountrySelected(val country: Country) : Action()
        object RefreshConfigSuccess : Action()
    }
}
