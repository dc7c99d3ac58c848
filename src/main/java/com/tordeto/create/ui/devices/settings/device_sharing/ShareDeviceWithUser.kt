/*
 * Defines the state and the inputs for sharing a device with another user. ViewState holds the
 * loading flag, the chosen country, whether sharing is allowed, a user-added event and an error
 * holder. Action lists the inputs that move this state, from field edits through the share request
 * to its success or failure.
 */
package com.tordeto.create.ui.devices.settings.device_sharing

import com.tordeto.create.domain.countries.Country
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

sealed class ShareDeviceWithUser {
    data class ViewState(
        val isLoading: Boolean,
        val selectedCountry: Country?,
        val canShare: Boolean,
        val userAdded: OneShotEvent<Unit>,
        val error: ConsumableError
    ) {
        companion object {
            /**
             * Starting state: nothing is loading, no country is chosen, sharing is disabled, and
             * the event and error holders are fresh.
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
        object GetDefaultCountry : Action()
        data class CountrySelected(val country: Country) : Action()
        /**
         * Only the email is required here; the nickname and country may be null.
         */
        data class InputChanged(
            val email: String,
            val nickname: String?,
            val country: String?
        ) : Action()

        /**
         * Bundles the home, device and form values into one request, with only the nickname
         * optional.
         */
        data class ShareWithUser(
            val homeId: Long,
            val deviceId: String,
            val deviceName: String,
            val countryId: String,
            val account: String,
            val nickname: String?
        ) : Action()

        object ShareSuccess : Action()

        /**
         * Wraps any Throwable so failures pass through the same Action type.
         */
        data class Error(val error: Throwable) : Action()
    }
}
