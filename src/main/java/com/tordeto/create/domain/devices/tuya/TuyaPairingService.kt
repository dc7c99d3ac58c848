/*
 * Declares suspending pairing operations: get a token for a home, pair over Wi-Fi with a token,
 * credentials and mode, or pair over Bluetooth LE by UUID. Each pairing call returns the device
 * bean.
 */
package com.tordeto.create.domain.devices.tuya

import android.content.Context
import com.tordeto.create.domain.devices.PairingMode
import com.tordeto.create.ui.devices.pairing.WiFiCredentials
import com.tuya.smart.sdk.bean.DeviceBean

interface TuyaPairingService {
    suspend fun getToken(homeId: Long): String
    suspend fun pairWifi(context: Context, pairingToken: String, wiFiCredentials: WiFiCredentials, pairingMode: PairingMode): DeviceBean
    suspend fun pairBle(homeId: Long, deviceUuid: String): DeviceBean
}
