/*
 * Turns the platform's broadcast-based Wi-Fi scan into one suspending call: a receiver for scan
 * results is registered, the scan is started, and the first results broadcast resumes the caller
 * with the manager's results.
 */
package com.tordeto.create.usecases.config

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class ScanWifiConnectionsInteractorImpl : ScanWifiConnectionsInteractor {


    override suspend fun execute(context: Context): List<ScanResult> = suspendCoroutine { continuation ->

        // Receiver of scan results
        val wifiManager = context.getSystemService(WifiManager::class.java)
        val wifiScanReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Results are read from the manager, not the intent, and the receiver then removes
                // itself.
                continuation.resume(wifiManager.scanResults)
                context?.unregisterReceiver(this)
            }
        }

        // Starting scan
        val intentFilter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // Registered before startScan, so a results broadcast sent right after the scan starts is
        // not missed.
        context.registerReceiver(wifiScanReceiver, intentFilter)
        val success = wifiManager.startScan()
        // When startScan returns false, the receiver is removed and the caller gets
        // CannotScanWifiConnectionsError.
        if (!success) {
            context.unregisterReceiver(wifiScanReceiver)
            continuation.resumeWithException(CannotScanWifiConnectionsError)
        }

    }

}
