/*
 * Holds the state and inputs for sharing a home with another user. ViewState is what the screen
 * shows, and Action lists the inputs, share requests and outcomes that can change it.
 */
package com.tordeto.create.ui.main.home_settings.home_sharing

import com.tordeto.create.domain.countries.Country
import com.tordeto.create.domain.homes.HomeRole
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

sealed class ShareHomeWithUser {

    data class ViewState(
        val isLoading: Boolean,
        val selectedCountry: Country?,
        val canShare: Boolean,
        val userAdded: OneShotEvent<Unit>,
        val error: ConsumableError
    ) {
        companion object {
            /**
             * Starting point: not loading, no country chosen and sharing off, each with a new,
             * empty event and error holder.
             */
            val initial = ViewState(
                isLoading = false,
                selectedCountry = null,
                canShare = false,
                userAdded = OneShotEvent(),
                error = ConsumableError()
            )
        }
    }

    sealed class Action {
        object GetDefaultCountry: Action()
        data class CountrySelected(val country: Country): Action()
        /**
         * Raw form fields: only email is non-null here, and country is a string rather than a
         * Country.
         */
        data class InputChanged(val email: String, val nickname: String?, val country: String?, val role: HomeRole?) : Action()
        data class ShareWithUser(val homeId: Long, val countryId: String, val account: String, val nickname: String?, val role: HomeRole): Action()
        object ShareSuccess: Action()
        data class Error(val error: Throwable) : Action()
    }

}
