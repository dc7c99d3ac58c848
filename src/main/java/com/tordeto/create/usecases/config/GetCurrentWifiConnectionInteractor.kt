/*
 * Contract for a synchronous snapshot of the current Wi-Fi connection state.
 */
package com.tordeto.create.usecases.config

interface GetCurrentWifiConnectionInteractor {
    fun execute(): WifiConnectionInfo
}
