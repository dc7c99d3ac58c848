// Stands in for the vendor pairing bundle's UI kit: tells its listener when Bluetooth turns on or off.
package com.tuya.smart.activator.ui.kit.receiver

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tuya.smart.activator.ui.kit.enums.HardwareModuleState
import com.tuya.smart.activator.ui.kit.listener.HardwareModuleStateListener

class BluetoothStateReceiver : BroadcastReceiver() {
    private var mListener: HardwareModuleStateListener? = null

    fun setBluetoothModuleStateChangeListener(listener: HardwareModuleStateListener) {
        mListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        val state = when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
            BluetoothAdapter.STATE_ON -> HardwareModuleState.Available()
            BluetoothAdapter.STATE_OFF -> HardwareModuleState.Closed
            else -> return
        }
        state.moduleType = 101
        mListener?.onHardwareModuleStateChanged(state)
    }
}
