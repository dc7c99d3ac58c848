/*
 * Reports connection state: connected if any active network exists, on Wi-Fi if its capabilities
 * include Wi-Fi transport, otherwise false.
 */
package com.tordeto.create.extensions

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

val ConnectivityManager.isConnected: Boolean
    get() {
        return activeNetwork != null
    }

val ConnectivityManager.isConnectedToWiFi: Boolean
    get() {
        return getNetworkCapabilities(activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }
