/*
 * Watches location provider changes by registering a GpsLocationReceiver for the providers-changed
 * broadcast and passing it the listener that receives module state changes.
 */
package com.tuya.smart.activator.ui.kit.monitor

import android.content.Context
import android.content.IntentFilter
import com.tuya.smart.activator.ui.kit.listener.HardwareModuleStateListener
import com.tuya.smart.activator.ui.kit.receiver.GpsLocationReceiver

/**
 * desc   : 定位模块状态监控类
 */
class LocationHardwareStateMonitor(val context: Context) : IHardwareModuleStateMonitor {

    private var mLocationStateReceiver: GpsLocationReceiver? = null

    override fun start() {
        // The same receiver is reused across restarts.
        mLocationStateReceiver = mLocationStateReceiver ?: GpsLocationReceiver()
        val intentFilter = IntentFilter()
        // Platform broadcast sent when location providers are switched on or off.
        intentFilter.addAction("android.location.PROVIDERS_CHANGED")
        context.registerReceiver(
            mLocationStateReceiver,
            intentFilter
        )
    }

    override fun stop() {
        mLocationStateReceiver?.let {
            context.unregisterReceiver(it)
        }
    }

    override fun setListener(listener: HardwareModuleStateListener) {
        // Does nothing until start has created the receiver, so callers set the listener after
        // start.
        mLocationStateReceiver?.setLocationModuleStateChangeListener(listener)
    }
}
