/*
 * Turns a Tuya BLE scan into a suspending call that returns the first device found. scan fails at
 * once with BleNotEnabledException if Bluetooth is off. Otherwise it starts a single-type LE scan
 * and stops it on the first result or on cancellation. withTimeout bounds the whole wait by
 * SCAN_TIMEOUT.
 */
package com.tordeto.create.utils.ble

import com.tuya.smart.android.ble.ITuyaBleOperator
import com.tuya.smart.android.ble.api.LeScanSetting
import com.tuya.smart.android.ble.api.ScanDeviceBean
import com.tuya.smart.android.ble.api.ScanType
import com.tuya.smart.android.ble.api.TyBleScanResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class BluetoothHelper(val bleOperator: ITuyaBleOperator) {
    companion object {
        /**
         * 60000 ms, used both as the coroutine timeout and as the SDK scan timeout.
         */
        private const val SCAN_TIMEOUT: Long = 60000
    }

    val isBleEnabled: Boolean
        get() = bleOperator.isBluetoothOpened

    suspend fun scan(): ScanDeviceBean =
        withTimeout(SCAN_TIMEOUT) {
            suspendCancellableCoroutine { cont ->
                if (!isBleEnabled) {
                    cont.resumeWithException(BleNotEnabledException)
                    // Returning here keeps the scan from starting after the coroutine has already
                    // failed.
                    return@suspendCancellableCoroutine
                }

                bleOperator.startLeScan(
                    LeScanSetting.Builder()
                        .setTimeout(SCAN_TIMEOUT)
                        .addScanType(ScanType.SINGLE)
                        .build(),
                    object : TyBleScanResponse {
                        override fun onResult(scanDeviceBean: ScanDeviceBean) {
                            // Scanning stops before resuming so that only the first device is
                            // delivered.
                            bleOperator.stopLeScan()
                            cont.resume(scanDeviceBean)
                        }
                    }
                )

                // Also runs when withTimeout expires, so a timed-out scan is stopped too.
                cont.invokeOnCancellation { bleOperator.stopLeScan() }
            }
        }

    fun stopScan() {
        // Stops scanning from outside a suspended scan call.
        bleOperator.stopLeScan()
    }
}
