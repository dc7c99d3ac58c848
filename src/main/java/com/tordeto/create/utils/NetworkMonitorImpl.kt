/*
 * Tracks connectivity in two state flows that hold false until the first update arrives. From API
 * 28, start() registers a default-network callback; below that it registers a CONNECTIVITY_ACTION
 * broadcast receiver. stop() removes the same kind of registration, so calls must come in
 * start/stop pairs. Both paths write the same flows, and collectors see them only through
 * read-only Flow views.
 */
package com.tordeto.create.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import com.tordeto.create.extensions.connectivityManager
import com.tordeto.create.extensions.isConnected
import com.tordeto.create.extensions.isConnectedToWiFi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkMonitorImpl(
    private val context: Context,
) : NetworkMonitor {

    private val mutableIsConnected = MutableStateFlow(false)
    override val isConnected: Flow<Boolean> = mutableIsConnected

    private val mutableIsWiFiConnected = MutableStateFlow(false)
    override val isWiFiConnected: Flow<Boolean> = mutableIsWiFiConnected

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            // Losing the default network clears both flags; on API 28 and later nothing else sets
            // them back to false.
            mutableIsConnected.value = false
            mutableIsWiFiConnected.value = false
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Any capabilities update for the default network counts as connected, with no check
            // of its capabilities.
            mutableIsConnected.value = true
            // Wi-Fi is true only for a Wi-Fi transport that also claims internet capability; for
            // example, Wi-Fi without internet gives connected true and Wi-Fi false.
            mutableIsWiFiConnected.value = if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } else {
                false
            }
        }
    }
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            // Recomputes both flags from the connectivity manager on every broadcast rather than
            // tracking changes.
            val connectivityManager = c.connectivityManager
            mutableIsConnected.value = connectivityManager.isConnected
            mutableIsWiFiConnected.value = connectivityManager.isConnectedToWiFi
        }
    }

    override fun start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.getSystemService(ConnectivityManager::class.java)
                .registerDefaultNetworkCallback(networkCallback)
        } else {
            context.registerReceiver(
                networkReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
        }
    }

    /**
     * Both unregister calls throw when nothing is registered, so stop must follow a matching
     * start.
     */
    override fun stop() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.getSystemService(ConnectivityManager::class.java)
                .unregisterNetworkCallback(networkCallback)
        } else {
            context.unregisterReceiver(networkReceiver)
        }
    }
}
