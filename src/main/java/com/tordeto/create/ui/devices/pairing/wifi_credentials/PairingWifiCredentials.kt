/*
 * Declares the state and the actions for the step that collects Wi-Fi credentials.
 */
package com.tordeto.create.ui.devices.pairing.wifi_credentials

sealed class PairingWifiCredentials {

    data class ViewState(
        val canAccessWifiStatus: Boolean?,
        val ssid: String?,
        val password: String?,
        val isConnectionCompatibleWithTuya: Boolean,
        val isContinueEnabled: Boolean,
        val wifiCredentialsSaved: Boolean
    ) {
        companion object {
            /**
             * canAccessWifiStatus, ssid and password start as null. This keeps "not set" apart
             * from a real false or empty value. Continue starts disabled and the Tuya
             * compatibility flag starts true.
             */
            val initial = ViewState(
                canAccessWifiStatus = null,
                ssid = null,
                password = null,
                isConnectionCompatibleWithTuya = true,
                isContinueEnabled = false,
                wifiCredentialsSaved = false
            )
        }
    }

    sealed class Action {

        object GetCurrentWifiConnectionInfo : Action()

        data class CredentialsChanged(val ssid: String, val password: String) : Action()

        data class SaveWifiCredentials(val ssid: String, val password: String) : Action()

        object Reset : Action()
    }
}
