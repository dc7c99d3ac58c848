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

    /** Told when the phone's Wi-Fi network changes (its name) or it joins one. */
    interface WifiCallback {
        fun onWifiChanged(ssid: String)
        fun onWifiConnectSuccess(ssid: String)
        fun onWifiConnectFail(ssid: String)
    }

    private val callbacks = mutableListOf<WifiCallback>()
    private var receiver: WifiReceiver? = null
    private var lastSsid: String? = null

    /** Starts listening to the phone's Wi-Fi broadcasts (once). */
    @JvmStatic
    fun init(app: android.app.Application) {
        if (receiver != null) return
        lastSsid = currentSSID()
        val r = WifiReceiver()
        r.setOnReceiveBroadcastListener(object : WifiReceiver.DefaultOnReceiveBroadcastListener() {
            override fun onWifiConnected() {
                val ssid = getCurrentSsid()
                val changed = ssid != (lastSsid ?: "")
                lastSsid = ssid
                for (c in callbacks.toList()) {
                    if (changed) c.onWifiChanged(ssid)
                    c.onWifiConnectSuccess(ssid)
                }
            }

            override fun onWifiDisConnected() {
                val ssid = lastSsid ?: ""
                lastSsid = null
                for (c in callbacks.toList()) c.onWifiConnectFail(ssid)
            }
        })
        val filter = android.content.IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        app.registerReceiver(r, filter)
        receiver = r
    }

    @JvmStatic
    fun addWifiCallback(callback: WifiCallback) {
        if (callback !in callbacks) callbacks.add(callback)
    }

    @JvmStatic
    fun removeWifiCallback(callback: WifiCallback) {
        callbacks.remove(callback)
    }
}
