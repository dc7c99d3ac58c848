/*
 * Shortcut to the system ConnectivityManager, fetched by class through getSystemService.
 */
package com.tordeto.create.extensions

import android.content.Context
import android.net.ConnectivityManager

val Context.connectivityManager: ConnectivityManager
    get() {
        return getSystemService(ConnectivityManager::class.java)
    }
