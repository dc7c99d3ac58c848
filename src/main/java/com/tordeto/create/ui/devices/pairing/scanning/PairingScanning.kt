/*
 * Holds the pairing screen's view state and the actions that change it. The state tracks whether
 * pairing is in progress, the paired device if one exists, and an error to show once. The actions
 * cover requests to pair a Wi-Fi or BLE device, the success or failure result, and a reset.
 */
package com.tordeto.create.ui.devices.pairing.scanning

import android.content.Context
import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.DeviceModel
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tordeto.create.utils.ConsumableError

sealed class PairingScanning {
    data class ViewState(
            val isPairing: Boolean,
            val pairedDevice: Device?,
            val error: ConsumableError
    ) {
        companion object {
            /**
             * Starting state: not pairing, no device, and a new ConsumableError.
             */
            val initial = ViewState(false, null, ConsumableError())
        }
    }

    sealed class Action {
        data class PairWifiDevice(
                val deviceModel: DeviceModel,
                val context: Context,
                val token: String,
                val wiFiCredentials: WiFiCredentials,
                val pairingMode: PairingMode
        ) : Action()

        data class PairBleDevice(
                val homeId: Long,
        ) : Action()
        data class DevicePaired(val pairedDevice: Device) : Action()
        data class FailedToPairDevice(val error: Throwable) : Action()
        /**
         * Reset carries no data, so one shared object serves every use.
         */
        object Reset : Action()
    }
}
