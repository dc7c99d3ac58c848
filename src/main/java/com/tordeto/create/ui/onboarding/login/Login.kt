/*
 * Groups the login screen's immutable view state and the actions that can change it under one
 * sealed namespace. ViewState holds flags, the selected country and a consumable error, while
 * Action subclasses describe user input such as credential edits, taps and country picks, and
 * outcomes such as errors and the different login successes.
 */
package com.tordeto.create.ui.onboarding.login

import com.tordeto.create.domain.countries.Country
import com.tordeto.create.utils.ConsumableError

sealed class Login {

    // -----------------------------------------------------------------------------------
    // VIEWSTATE
    // -----------------------------------------------------------------------------------

    data class ViewState(
        val isLoginEnabled: Boolean,
        val isLoading: Boolean,
        val loggedIn: Boolean,
        val isSoftLogin: Boolean,
        val selectedCountry: Country?,
        val error: ConsumableError
    ) {

        companion object {
            /**
             * Starting state: login disabled, nothing loading or logged in, no country chosen, and
             * a fresh ConsumableError.
             */
            val initial = ViewState(
                isLoginEnabled = false,
                isLoading = false,
                loggedIn = false,
                isSoftLogin = false,
                selectedCountry = null,
                error = ConsumableError()
            )
        }
    }

    // -----------------------------------------------------------------------------------
    // ACTION
    // -----------------------------------------------------------------------------------

    sealed class Action {
        data class CredentialsChanged(val email: String, val password: String) : Action()
        /**
         * isGuestLogin is nullable but defaults to false, so callers may pass null and readers
         * must decide how to treat it.
         */
        data class LoginTapped(val email: String, val password: String, val isGuestLogin: Boolean? = false) : Action()
        data class ErrorReceived(val error: Throwable) : Action()
        object GetDefaultCountry : Action()
        data class CountrySelected(val country: Country) : Action()
        object NoPrestashopLoginSuccess : Action()
        object PrestashopLoginSuccess : Action()
        object SoftLoginSucceeded : Action()
        object LoginSucceeded : Action()
    }

}
