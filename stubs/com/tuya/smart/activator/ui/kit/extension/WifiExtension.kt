// Stands in for the vendor pairing bundle's UI kit: the device hotspots the phone's Wi-Fi scan sees (access
// points named like a device's, "SmartLife-...").
package com.tuya.smart.activator.ui.kit.extension

import android.content.Context
import android.net.wifi.WifiManager

internal const val DEVICE_AP_PREFIX = "SmartLife"

fun getSuitableAPList(context: Context): List<String> {
    val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    return wifi.scanResults.orEmpty().map { it.SSID }.filter { it.startsWith(DEVICE_AP_PREFIX) }.distinct()
}
