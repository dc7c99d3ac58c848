/*
 * Holds ActivityResultContracts for this app. EnableBluetooth launches the system Bluetooth-enable
 * request and yields true only for RESULT_OK.
 */
package com.tordeto.create.utils

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

object CustomActivityResultContracts {
    // Custom contract for Bluetooth activation
    object EnableBluetooth : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // Any other result code, such as cancellation, maps to false.
            return resultCode == Activity.RESULT_OK
        }
    }
}
