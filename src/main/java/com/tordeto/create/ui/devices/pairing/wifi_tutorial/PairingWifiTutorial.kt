/*
 * Holds the pairing-token screen's state and the actions it handles: request a token for a home,
 * deliver one, report a failure, or reset.
 */
package com.tordeto.create.ui.devices.pairing.wifi_tutorial

import com.tordeto.create.utils.ConsumableError

sealed class PairingWifiTutorial {
    data class ViewState(val isLoading: Boolean, val error: ConsumableError, val pairingToken: String?) {
        companion object {
            /**
             * Starting state: not loading, a fresh empty error holder, and no token yet.
             */
            val initial = ViewState(isLoading = false, error = ConsumableError(), null)
        }
    }

    sealed class Action {
        data class GetPairingToken(val homeId: Long) : Action()
        data class PairingTokenLoaded(val token: String) : Action()
        data class Error(val error: Throwable) : Action()
        object Reset : Action()
    }
}
