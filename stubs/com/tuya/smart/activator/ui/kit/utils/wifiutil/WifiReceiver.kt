// Stands in for the vendor pairing bundle's UI kit: turns the phone's Wi-Fi broadcasts into Wi-Fi on/off
// and connected/disconnected calls to its listener.
package com.tuya.smart.activator.ui.kit.utils.wifiutil

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager

class WifiReceiver : BroadcastReceiver() {
    private var mListener: DefaultOnReceiveBroadcastListener? = null

    fun setOnReceiveBroadcastListener(listener: DefaultOnReceiveBroadcastListener) {
        mListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        val listener = mListener ?: return
        when (intent.action) {
            WifiManager.WIFI_STATE_CHANGED_ACTION ->
                when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                    WifiManager.WIFI_STATE_ENABLED -> listener.onWifiEnabled()
                    WifiManager.WIFI_STATE_DISABLED -> listener.onWifiDisabled()
                }
            WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO) ?: return
                if (info.isConnected) listener.onWifiConnected()
                else if (info.state == NetworkInfo.State.DISCONNECTED) listener.onWifiDisConnected()
            }
        }
    }

    open class DefaultOnReceiveBroadcastListener {
        open fun onWifiConnected() {}
        open fun onWifiDisConnected() {}
        open fun onWifiEnabled() {}
        open fun onWifiDisabled() {}
    }
}
