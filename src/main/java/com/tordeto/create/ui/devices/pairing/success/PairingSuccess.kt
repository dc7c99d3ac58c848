/*
 * Holds the state and actions of the pairing success flow, pairing a ViewState snapshot with
 * Action messages that request work or report its outcome.
 */
package com.tordeto.create.ui.devices.pairing.success

import com.tordeto.create.utils.ConsumableError

sealed class PairingSuccess {

    data class ViewState(
        val isLoading: Boolean,
        val isSaved: Boolean,
        val error: ConsumableError,
        val requestUserRatingHits: Int
    ) {

        companion object {
            /**
             * The starting state: not loading, not saved, an empty error and zero rating-request
             * hits.
             */
            val initial = ViewState(
                isLoading = false,
                isSaved = false,
                error = ConsumableError(),
                requestUserRatingHits = 0
            )
        }

    }

    sealed class Action {
        data class SaveDevice(val deviceId: String, val name: String) : Action()
        object IncrementRequestUserRatingHits : Action()
        object Reset : Action()

        /**
         * These two report the result of SaveDevice.
         */
        object DeviceSaved : Action()
        data class OnError(val error: Throwable) : Action()
    }
}
