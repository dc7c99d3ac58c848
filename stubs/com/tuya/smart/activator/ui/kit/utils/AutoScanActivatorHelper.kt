// Stands in for the vendor pairing bundle's UI kit: reads the state of the phone's Wi-Fi and location.
package com.tuya.smart.activator.ui.kit.utils

import android.content.Context
import android.location.LocationManager
import android.net.wifi.WifiManager
import com.tuya.smart.activator.ui.kit.enums.HardwareModuleState

object AutoScanActivatorHelper {
    /** Closed when Wi-Fi is off, Unavailable when on but joined to no network, else Available. */
    fun obtainWifiState(context: Context): HardwareModuleState {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val state = when {
            !wifi.isWifiEnabled -> HardwareModuleState.Closed
            wifi.connectionInfo == null || wifi.connectionInfo.networkId == -1 -> HardwareModuleState.Unavailable
            else -> HardwareModuleState.Available
        }
        state.moduleType = 102
        return state
    }

    fun obtainLocationState(context: Context): HardwareModuleState {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val state = if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) HardwareModuleState.Available
        else HardwareModuleState.Closed
        state.moduleType = 100
        return state
    }
}
