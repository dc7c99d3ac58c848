/*
 * Watches Bluetooth on/off changes by registering a BluetoothStateReceiver for
 * ACTION_STATE_CHANGED and handing that receiver the listener that receives module state changes.
 */
package com.tuya.smart.activator.ui.kit.monitor

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.IntentFilter
import com.tuya.smart.activator.ui.kit.listener.HardwareModuleStateListener
import com.tuya.smart.activator.ui.kit.receiver.BluetoothStateReceiver

/**
 * desc   : 蓝牙模块状态监控类
 */
class BluetoothHardwareStateMonitor(val context: Context) :
    IHardwareModuleStateMonitor {

    private var mBluetoothReceiver: BluetoothStateReceiver? = null

    override fun start() {
        // The same receiver is reused across restarts.
        mBluetoothReceiver = mBluetoothReceiver ?: BluetoothStateReceiver()
        context.registerReceiver(
            mBluetoothReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
    }

    override fun stop() {
        mBluetoothReceiver?.let {
            context.unregisterReceiver(it)
        }
    }

    override fun setListener(listener: HardwareModuleStateListener) {
        // Does nothing until start has created the receiver, so callers set the listener after
        // start.
        mBluetoothReceiver?.setBluetoothModuleStateChangeListener(listener)
    }
}
