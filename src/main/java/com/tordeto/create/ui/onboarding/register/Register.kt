/*
 * Declares the register screen's inputs and state. Action subclasses describe user events and
 * outcomes, such as a register tap carrying the form fields or a received error. ViewState holds
 * the flags, the chosen country and a one-shot error, starting from initial.
 */
package com.tordeto.create.ui.onboarding.register

import com.tordeto.create.domain.countries.Country
import com.tordeto.create.utils.ConsumableError

sealed class Register {

    sealed class Action {
        object GetDefaultCountry : Action()
        data class CountrySelected(val country: Country) : Action()
        /**
         * isGuestLogin is nullable, but it defaults to false when a caller leaves it out.
         */
        data class RegisterTapped(
            val firstName: String,
            val lastName: String,
            val email: String,
            val password: String,
            val newsletterEnabled: Boolean,
            val isGuestLogin: Boolean? = false
        ) : Action()

        data class CredentialsChanged(
            val firstName: String,
            val lastName: String,
            val email: String,
            val password: String
        ) : Action()

        object RegisterSucceeded : Action()
        data class ErrorReceived(val error: Throwable) : Action()
    }

    data class ViewState(
        val isRegisterEnabled: Boolean,
        val isLoading: Boolean,
        val selectedCountry: Country?,
        val isUserRegistered: Boolean,
        val error: ConsumableError
    ) {
        companion object {
            /**
             * Starting state: nothing is loading or registered, register is disabled, no country
             * is chosen, and the error is a fresh ConsumableError.
             */
            val initial = ViewState(
                isRegisterEnabled = false,
                isLoading = false,
                selectedCountry = null,
                isUserRegistered = false,
                error = ConsumableError()
            )
        }
    }

}
