/*
 * Builds a Wi-Fi snapshot from the system WifiManager, gated on location services and permission.
 */
package com.tordeto.create.usecases.config

import android.content.Context
import android.net.wifi.WifiManager

import com.tordeto.create.utils.LocationManager

class GetCurrentWifiConnectionInteractorImpl(
    private val context: Context,
    private val locationManager: LocationManager
): GetCurrentWifiConnectionInteractor {
    override fun execute(): WifiConnectionInfo {
        val wifiManager =
            context.getSystemService(WifiManager::class.java)
        // Both checks must pass to include connectionInfo and true; otherwise info is null and the
        // flag false, while isWifiEnabled is reported in both cases.
        return if (locationManager.isLocationEnabled && locationManager.hasLocationPermissions) {
            WifiConnectionInfo(
                wifiManager.connectionInfo,
                wifiManager.isWifiEnabled,
                true
            )
        } else {
            WifiConnectionInfo(
                null,
                wifiManager.isWifiEnabled,
                false
            )
        }
    }
}
