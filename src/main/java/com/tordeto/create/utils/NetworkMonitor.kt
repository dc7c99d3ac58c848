/*
 * Declares a start/stop connectivity watcher that exposes connection and Wi-Fi state as flows.
 */
package com.tordeto.create.utils

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {

    fun start()
    fun stop()

    val isConnected:  Flow<Boolean>
    val isWiFiConnected: Flow<Boolean>
}
