/*
 * Describes the state and the inputs of a flow that reads the current Wi-Fi connection, fetches a
 * token for a home, can scan for access points and pairs a device over Wi-Fi. ViewState is the
 * screen's data, and Action lists the inputs that change it.
 */
package com.tordeto.create.ui.devices.pairing.device_model_selection

import android.content.Context
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

sealed class DeviceModelSelectionWifiCredentials {
    data class ViewState(
        val canAccessWifiStatus: Boolean?,
        val ssid: String?,
        val password: String?,
        val token: OneShotEvent<String>,
        val isAPAvailable: OneShotEvent<Boolean>,
        val isConnectionCompatibleWithTuya: Boolean,
        val isLoading: Boolean,
        val isPairing: Boolean,
        val pairedDevice: Device?,
        val error: ConsumableError
    ) {
        companion object {
            /**
             * Starting state: nothing loaded, every flag false, no paired device, and empty
             * one-shot events and error.
             */
            val initial = ViewState(
                canAccessWifiStatus = null,
                ssid = null,
                password = null,
                token = OneShotEvent(),
                isAPAvailable = OneShotEvent(),
                isConnectionCompatibleWithTuya = false,
                isLoading = false,
                isPairing = false,
                pairedDevice = null,
                error = ConsumableError()
            )
        }
    }

    sealed class Action {
        object Reset : Action()
        data class OnError(val error: Throwable) : Action()
        object GetCurrentWifiConnectionInfo : Action()
        data class GetToken(val homeId: Long, val waitForAPScan: Boolean) : Action()
        /**
         * Carries the same waitForAPScan flag as GetToken, so the choice made when the token was
         * requested is still known when the token arrives.
         */
        data class OnTokenLoaded(val token: String, val waitForAPScan: Boolean) : Action()
        /**
         * Holds everything a pairing attempt needs in one action: model, context, token,
         * credentials and mode.
         */
        data class PairWifiDevice(
            val deviceModel: DeviceModel,
            val context: Context,
            val token: String,
            val wiFiCredentials: WiFiCredentials,
            val pairingMode: PairingMode
        ) : Action()

        data class DevicePaired(
            val pairedDevice: Device
        ) : Action()

        data class FailedToPairDevice(val error: Throwable) : Action()
        object ScanWiFiAPs : Action()
        /**
         * Result of ScanWiFiAPs.
         */
        data class OnWiFiAPsScanResult(val isAPAvailable: Boolean) : Action()
    }
}
