/*
 * Pairs a Wi‑Fi device through the pairing service and converts the bean it returns into a domain
 * Device.
 */
package com.tordeto.create.usecases.devices

import android.content.Context

import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.domain.devices.tuya.TuyaPairingService
import com.tordeto.create.ui.devices.pairing.WiFiCredentials

class PairWithWifiDeviceInteractorImpl(
    private val tuyaPairingService: TuyaPairingService
) : PairWithWifiDeviceInteractor {

    override suspend fun execute(
        context: Context?,
        token: String?,
        wiFiCredentials: WiFiCredentials?,
        pairingMode: PairingMode?
    ): Device {
        // Each argument goes through a non-null assertion, so any null among the four throws
        // NullPointerException before pairing starts.
        val deviceBean = tuyaPairingService.pairWifi(context!!, token!!, wiFiCredentials!!, pairingMode!!)
        // The bean is mapped to the app's Device model, as in the BLE pairing path.
        return Device.fromTuyaBean(deviceBean)
    }
}
