/*
 * Actions and view state for pairing mode selection. GetToken and OnTokenLoaded both carry
 * waitForAPScan, so the flag passes from the token request to its result. The state's token and AP
 * result are held in OneShotEvent wrappers.
 */
package com.tordeto.create.ui.devices.pairing.mode_selection

import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

sealed class PairingModeSelection {

    sealed class Action {
        data class GetToken(val homeId: Long, val waitForAPScan: Boolean) : Action()
        data class OnTokenLoaded(val token: String, val waitForAPScan: Boolean) : Action()
        object ScanWiFiAPs : Action()
        /**
         * Result of ScanWiFiAPs.
         */
        data class OnWiFiAPsScanResult(val isAPAvailable: Boolean) : Action()
        data class OnError(val error: Throwable) : Action()
    }

    data class ViewState(
        val isLoading: Boolean,
        val token: OneShotEvent<String>,
        val isAPAvailable: OneShotEvent<Boolean>,
        val error: ConsumableError
    ) {
        companion object {
            /**
             * Starting state: not loading, with empty token and AP events and an empty
             * ConsumableError.
             */
            val initial = ViewState(
                isLoading = false,
                token = OneShotEvent(),
                isAPAvailable = OneShotEvent(),
                error = ConsumableError()
            )
        }
    }
}
