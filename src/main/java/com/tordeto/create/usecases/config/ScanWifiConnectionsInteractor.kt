/*
 * Contract for a suspending scan that returns Android ScanResult entries for a given Context.
 */
package com.tordeto.create.usecases.config

import android.content.Context
import android.net.wifi.ScanResult

interface ScanWifiConnectionsInteractor {
    suspend fun execute(context: Context): List<ScanResult>
}
