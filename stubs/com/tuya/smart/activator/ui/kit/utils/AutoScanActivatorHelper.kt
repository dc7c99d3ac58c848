// Stands in for the vendor pairing bundle's UI kit: reads the state of the phone's Wi-Fi, Bluetooth and
// location, the gateway chosen, and the Wi-Fi password kept for a network.
package com.tuya.smart.activator.ui.kit.utils

import android.content.Context
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.text.TextUtils
import com.tuya.smart.activator.ui.kit.data.dataFetch.DataFetchManager
import com.tuya.smart.activator.ui.kit.enums.HardwareModuleState
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.api.MicroContext
import com.tuya.smart.standin.StandInStore

object AutoScanActivatorHelper {
    private fun wifiManager(context: Context) = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** Closed when Wi-Fi is off, Unavailable when on but joined to no network, else Available with the signal level (0-4). */
    fun obtainWifiState(context: Context): HardwareModuleState {
        val wifi = wifiManager(context)
        val state = when {
            !wifi.isWifiEnabled -> HardwareModuleState.Closed
            wifi.connectionInfo == null || wifi.connectionInfo.networkId == -1 -> HardwareModuleState.Unavailable
            else -> HardwareModuleState.Available(WifiManager.calculateSignalLevel(wifi.connectionInfo.rssi, 5))
        }
        state.moduleType = 102
        return state
    }

    fun isWifiEnabled(): Boolean = wifiManager(MicroContext.getApplication()).isWifiEnabled

    fun obtainBluetoothState(@Suppress("UNUSED_PARAMETER") context: Context): HardwareModuleState {
        // The SDK stand-in's Bluetooth (StandInStore.bluetoothOn), which its Bluetooth scan and pairing follow.
        val state = if (StandInStore.get().let { synchronized(it) { it.bluetoothOn } }) HardwareModuleState.Available()
        else HardwareModuleState.Closed
        state.moduleType = 101
        return state
    }

    fun obtainLocationState(context: Context): HardwareModuleState {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val state = if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) HardwareModuleState.Available()
        else HardwareModuleState.Closed
        state.moduleType = 100
        return state
    }

    /**
     * 0 no gateway in the home, 1 gateways but none chosen, 2 the chosen one online, 3 it is offline,
     * 4 it is no longer in the home.
     */
    fun obtainGatewayState(gwId: String?): Int {
        val list = DataFetchManager.getCurrentGatewayList()
        if (list.isEmpty()) return 0
        if (TextUtils.isEmpty(gwId)) return 1
        val gw = list.find { it.devId == gwId } ?: return 4
        return if (gw.isOnline) 2 else 3
    }

    /** The password typed for that network in the auto scan, else the one kept from an earlier pairing. */
    fun obtainWifiPwdFromCache(ssid: String?): String {
        val auto = TYSecurityPreferenceGlobalUtil.getString("TY_AUTOSCAN_WIFI_PASSWD$ssid")
        return (if (!TextUtils.isEmpty(auto)) auto else TYSecurityPreferenceGlobalUtil.getString("TY_WIFI_PASSWD$ssid")) ?: ""
    }
}
