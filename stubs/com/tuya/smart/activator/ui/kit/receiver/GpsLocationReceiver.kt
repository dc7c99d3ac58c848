// Stands in for the vendor pairing bundle's UI kit: tells its listener when location turns on or off.
package com.tuya.smart.activator.ui.kit.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tuya.smart.activator.ui.kit.listener.HardwareModuleStateListener
import com.tuya.smart.activator.ui.kit.utils.AutoScanActivatorHelper

class GpsLocationReceiver : BroadcastReceiver() {
    private var mListener: HardwareModuleStateListener? = null

    fun setLocationModuleStateChangeListener(listener: HardwareModuleStateListener) {
        mListener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        mListener?.onHardwareModuleStateChanged(AutoScanActivatorHelper.obtainLocationState(context))
    }
}
