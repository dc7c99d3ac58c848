/*
 * Declares the suspending use case that pairs a Wi‑Fi device, given an Android Context, a pairing
 * token, network credentials and a pairing mode.
 */
package com.tordeto.create.usecases.devices

import android.content.Context

import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.ui.devices.pairing.WiFiCredentials

interface PairWithWifiDeviceInteractor {
    /**
     * All four parameters are nullable in the signature, but the implementation requires each of
     * them to be present.
     */
    suspend fun execute(
        context: Context?,
        token: String?,
        wiFiCredentials: WiFiCredentials?,
        pairingMode: PairingMode?
    ): Device
}
