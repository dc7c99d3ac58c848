/*
 * Watches Wi-Fi by registering a WifiReceiver for scan, network, Wi-Fi state, supplicant and
 * connectivity broadcasts, and turns its connected, disconnected, enabled and disabled callbacks
 * into HardwareModuleState values for one listener. The receiver is created in start, so
 * setListener must follow start to attach the callback, while the listener itself is stored either
 * way. Connect, disconnect and enable events re-read the current state through
 * AutoScanActivatorHelper.obtainWifiState, whereas disable reports Closed directly.
 */
package com.tuya.smart.activator.ui.kit.monitor

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import com.tuya.smart.activator.ui.kit.enums.HardwareModuleState
import com.tuya.smart.activator.ui.kit.listener.HardwareModuleStateListener
import com.tuya.smart.activator.ui.kit.utils.AutoScanActivatorHelper
import com.tuya.smart.activator.ui.kit.utils.wifiutil.WifiReceiver

/**
 * desc   : Wifi模块状态监测管理类
 */
class WifiHardwareStateMonitor(val context: Context) :
    IHardwareModuleStateMonitor {

    /**
     * Read by the callback on every event; while it is null, events are received but dropped.
     */
    private var mListener: HardwareModuleStateListener? = null
    private var mWifiStateReceiver: WifiReceiver? = null


    private val mWifiReceiverCallback: WifiReceiver.DefaultOnReceiveBroadcastListener =
        object : WifiReceiver.DefaultOnReceiveBroadcastListener() {

            override fun onWifiConnected() {
                super.onWifiConnected()
                mListener?.onHardwareModuleStateChanged(
                    state = AutoScanActivatorHelper.obtainWifiState(
                        context = context
                    )
                );
            }

            override fun onWifiDisConnected() {
                super.onWifiDisConnected()
                mListener?.onHardwareModuleStateChanged(
                    state = AutoScanActivatorHelper.obtainWifiState(
                        context = context
                    )
                )
            }

            override fun onWifiEnabled() {
                super.onWifiEnabled()
                mListener?.onHardwareModuleStateChanged(
                    AutoScanActivatorHelper.obtainWifiState(
                        context = context
                    )
                )
            }

            override fun onWifiDisabled() {
                super.onWifiDisabled()
                mListener?.let {
                    // 102: wifi 模块
                    HardwareModuleState.Closed.moduleType = 102
                    it.onHardwareModuleStateChanged(state = HardwareModuleState.Closed)
                }
            }
        }

    override fun start() {
        // Reused across restarts, so a callback attached earlier stays attached.
        mWifiStateReceiver = mWifiStateReceiver ?: WifiReceiver()
        val intentFilter = IntentFilter().apply {
            addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION)
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        context.registerReceiver(mWifiStateReceiver, intentFilter)
    }

    override fun stop() {
        mWifiStateReceiver?.let {
            context.unregisterReceiver(it)
        }
    }

    override fun setListener(listener: HardwareModuleStateListener) {
        mListener = listener
        // Attaches the same callback object each time; before start the receiver is null and this
        // call does nothing.
        mWifiStateReceiver?.setOnReceiveBroadcastListener(
            mWifiReceiverCallback
        )
    }
}
