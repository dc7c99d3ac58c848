/*
 * Scans for nearby Wi-Fi access points whose SSID starts with a given prefix, and joins an open
 * network by SSID. scan registers a receiver for the system's scan-results broadcast and then
 * starts a scan. It suspends until results arrive and keeps the filtered list in lastScanResults.
 * autoConnect picks a path by API level: before Android Q it adds and enables an open
 * WifiConfiguration; from Q on it requests the network through ConnectivityManager and binds the
 * process to it.
 */
package com.tordeto.create.utils

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import androidx.annotation.RequiresApi
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

@Suppress("DEPRECATION")
class WifiAPScanner(private val context: Context, private val locationManager: LocationManager) {
    private val wifiManager: WifiManager = context.getSystemService(WifiManager::class.java)

    /**
     * Stays null until the first broadcast arrives, and keeps its previous list when startScan
     * fails.
     */
    var lastScanResults: List<ScanResult>? = null
        private set

    suspend fun scan(prefix: String): List<ScanResult> =
        suspendCancellableCoroutine { cont ->
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // Unregistering on the first broadcast keeps a later broadcast from resuming
                    // the continuation again.
                    context?.unregisterReceiver(this)
                    lastScanResults = wifiManager.scanResults.filter {
                        // A blank prefix keeps every result; otherwise the match ignores case,
                        // e.g. prefix "Cam" keeps "camera_01".
                        prefix.isBlank() || it.SSID.lowercase(Locale.getDefault())
                            .startsWith(prefix.lowercase(Locale.getDefault()))
                    }
                    // runCatching absorbs the exception a second resume would throw.
                    runCatching { cont.resume(lastScanResults!!) }
                }
            }

            // Cancellation unregisters the receiver so it is not left registered with no coroutine
            // waiting.
            cont.invokeOnCancellation { context.unregisterReceiver(receiver) }
            // The receiver is registered before startScan so that a fast result broadcast is not
            // missed.
            context.registerReceiver(receiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))

            // When startScan reports that no scan was started, the receiver is removed and the
            // caller gets an empty list.
            if (!wifiManager.startScan()) {
                runCatching { context.unregisterReceiver(receiver) }
                cont.resume(emptyList())
            }
        }

    @SuppressLint("MissingPermission")
    suspend fun autoConnect(ssid: String): Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (!wifiManager.disconnect()) {
                false
            } else {
                val conf = WifiConfiguration()
                // WifiConfiguration expects the SSID in double quotes, e.g. MyCam becomes "MyCam".
                conf.SSID = "\"" + ssid + "\""
                conf.priority = Int.MAX_VALUE
                // KeyMgmt.NONE configures an open network with no password.
                conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                val netId = wifiManager.addNetwork(conf)

                // addNetwork returns -1 when the configuration is rejected.
                if (netId == -1) {
                    false
                } else if (!wifiManager.enableNetwork(netId, true)) { // we enable just the new network and not all the available ones.
                    false
                } else wifiManager.reconnect() // This connects just to the enabled networks
            }
        } else {
            autoConnectOnNewDevices(ssid)
        }

    @RequiresApi(Build.VERSION_CODES.Q)
    @SuppressLint("MissingPermission")
    private suspend fun autoConnectOnNewDevices(ssid: String): Boolean {
        return suspendCoroutine { continuation ->
            val networkSpecifier = WifiNetworkSpecifier.Builder()
                .setSsid(ssid)
                .build()
            val networkRequest = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                .setNetworkSpecifier(networkSpecifier)
                .build()

            val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
            // The handle of the network active before the request, used to tell the requested
            // network apart from it.
            val currentNetwork = connectivityManager.activeNetwork?.networkHandle
            connectivityManager.requestNetwork(
                networkRequest,
                object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        // Binding routes this process's sockets through the new network.
                        connectivityManager.bindProcessToNetwork(network)
                        val newNetwork = network.networkHandle
                        // On success the callback stays registered, which keeps the requested
                        // network up.
                        if (currentNetwork == null || newNetwork != currentNetwork) {
                            // Resume after a short delay
                            android.os.Handler().postDelayed({
                                runCatching { continuation.resume(true) }
                            }, 400)
                        }
                    }

                    override fun onUnavailable() {
                        super.onUnavailable()
                        connectivityManager.unregisterNetworkCallback(this)
                        runCatching { continuation.resume(false) }
                    }

                    override fun onLost(network: Network) {
                        super.onLost(network)
                        val networkId = network.networkHandle
                        // A loss of the network that was active before the request is ignored;
                        // losing any other network unbinds the process and ends the request.
                        if (currentNetwork == null || networkId != currentNetwork) {
                            connectivityManager.bindProcessToNetwork(null)
                            connectivityManager.unregisterNetworkCallback(this)
                            runCatching { continuation.resume(false) }
                        }
                    }
                }
            )
        }
    }
}
