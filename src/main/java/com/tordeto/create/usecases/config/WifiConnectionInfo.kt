/*
 * Bundles nullable Wi-Fi details with whether Wi-Fi is enabled and readable.
 */
package com.tordeto.create.usecases.config

import android.net.wifi.WifiInfo

data class WifiConnectionInfo(
    val wifiInfo: WifiInfo?,
    val wifiEnabled: Boolean,
    val canCheckWifiInfo: Boolean,
)
