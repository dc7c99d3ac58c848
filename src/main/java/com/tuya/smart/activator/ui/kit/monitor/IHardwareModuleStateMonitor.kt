/*
 * Start, stop and listener-hookup contract that HardwareModuleStateManager drives per module.
 */
package com.tuya.smart.activator.ui.kit.monitor

import com.tuya.smart.activator.ui.kit.listener.HardwareModuleStateListener

/**
 * desc   : 硬件模块状态监听接口
 */
interface IHardwareModuleStateMonitor {
    fun start()
    fun stop()
    fun setListener(listener : HardwareModuleStateListener)
}
