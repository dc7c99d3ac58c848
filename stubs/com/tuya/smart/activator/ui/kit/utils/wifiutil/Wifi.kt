// Stands in for the vendor pairing bundle's UI kit: the name of the Wi-Fi network the phone is on.
package com.tuya.smart.activator.ui.kit.utils.wifiutil

import android.content.Context
import android.net.wifi.WifiManager
import com.tuya.smart.api.MicroContext

object Wifi {
    /** The network's name without quotes, or null when the phone is on none. */
    @JvmStatic
    fun currentSSID(): String? {
        val wifi = MicroContext.getApplication().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifi.connectionInfo ?: return null
        if (info.networkId == -1) return null
        return info.ssid?.removeSurrounding("\"")?.takeIf { it.isNotEmpty() && it != "<unknown ssid>" }
    }

    @JvmStatic
    fun getCurrentSsid(): String = currentSSID() ?: ""
}
