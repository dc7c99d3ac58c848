/*
 * Keeps one monitor per hardware module (100 location, 101 Bluetooth, 102 Wi-Fi) and fans their
 * state changes out to registered callbacks. initialize must run once before start, and start
 * starts every monitor and then points it at the private DefaultModuleStateListener. That listener
 * forwards each reported state to every registered callback. stop stops the monitors, and
 * onDestroy also drops all callbacks and the monitor map so initialize can be called again.
 */
package com.tuya.smart.activator.ui.kit.monitor

import android.content.Context
import com.tuya.smart.activator.ui.kit.enums.HardwareModuleState
import com.tuya.smart.activator.ui.kit.listener.HardwareModuleStateListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic
import unnamed.loge

/**
 * desc   : 硬件模块状态监测管理类
 * 支持多个类型的硬件模块进行
 * 状态监测 包括wifi 蓝牙 以及定位模块
 */
object HardwareModuleStateManager {

    private const val LOCAL_TAG = "HardwareModuleStateManager"

    /**
     * Null until initialize; a second initialize while it is non-null throws, so onDestroy must
     * reset it to null first.
     */
    private var mModuleStateMonitors: MutableMap<Int, IHardwareModuleStateMonitor>? = null
    private val started = AtomicBoolean(false)

    @JvmStatic
    fun initialize(context: Context) {
        if (mModuleStateMonitors != null) {
            throw IllegalStateException("Unable to initialize: You should only call this method with one time!")
        }
        // 初始化: 100 定位, 101 蓝牙, 102 wifi
        mModuleStateMonitors = mutableMapOf(
            100 to LocationHardwareStateMonitor(context),
            101 to BluetoothHardwareStateMonitor(context),
            102 to WifiHardwareStateMonitor(context)
        )
    }

    @JvmStatic
    fun initializeAndStart(context: Context) {
        initialize(context)
        start()
    }

    @JvmStatic
    fun onDestroy() {
        DefaultModuleStateListener.destroyListeners()
        if (mModuleStateMonitors != null) {
            stop()
            mModuleStateMonitors?.clear()
        }
        mModuleStateMonitors = null
    }

    fun start() {
        if (mModuleStateMonitors.isNullOrEmpty()) {
            loge(
                "start ==> error because of empty monitor list, call #initialize(Context) first",
                LOCAL_TAG
            )
            return
        }
        // Repeated start calls do nothing until stop resets the flag; setListener runs after start
        // because each monitor creates its receiver inside start.
        if (started.compareAndSet(false, true)) { //只能 启动一次
            mModuleStateMonitors?.values?.forEach {
                it.start()
                it.setListener(DefaultModuleStateListener)
            }
        }
    }

    fun stop() {
        if (mModuleStateMonitors.isNullOrEmpty()) {
            loge(
                "stop ==> error because of empty monitor list, call #initialize(Context) and #start() first",
                LOCAL_TAG
            )
        }
        // Monitors are stopped only if a start actually happened, so calling stop twice does not
        // unregister the receivers twice.
        if (started.compareAndSet(true, false)) {
            mModuleStateMonitors?.values?.forEach {
                it.stop()
            }
        }
    }

    /**
     * 注册 监听器
     */
    fun registerModuleStateCallback(callback: HardwareModuleStateListener) {
        DefaultModuleStateListener.registerModuleStateListener(callback)
    }


    /**
     * 解注册 监听器
     */
    fun unregisterModuleStateCallback(callback: HardwareModuleStateListener) {
        DefaultModuleStateListener.unregisterModuleStateListener(callback)
    }

    private object DefaultModuleStateListener : HardwareModuleStateListener {
        /**
         * Copy-on-write lets callbacks register or unregister while a state change is being
         * dispatched without a ConcurrentModificationException.
         */
        private val mModuleStateListenerList =
            CopyOnWriteArrayList<HardwareModuleStateListener>()


        fun registerModuleStateListener(listener: HardwareModuleStateListener) {
            // Duplicate registrations are ignored, so each listener is called once per state
            // change.
            if (!mModuleStateListenerList.contains(listener)) {
                mModuleStateListenerList.add(listener)
            }
        }

        fun unregisterModuleStateListener(listener: HardwareModuleStateListener) {
            if (mModuleStateListenerList.contains(listener)) {
                mModuleStateListenerList.remove(listener)
            }
        }

        override fun onHardwareModuleStateChanged(state: HardwareModuleState) {
            // Every monitor reports into this single method, so a callback receives Location,
            // Bluetooth and Wi-Fi states alike.
            mModuleStateListenerList.forEach {
                it.onHardwareModuleStateChanged(state)
            }
        }

        fun destroyListeners() {
            mModuleStateListenerList.clear()
        }
    }
}
