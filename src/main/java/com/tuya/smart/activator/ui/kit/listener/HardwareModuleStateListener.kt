/*
 * Callback contract for receiving a hardware module's new HardwareModuleState on change.
 */
package com.tuya.smart.activator.ui.kit.listener

import com.tuya.smart.activator.ui.kit.enums.HardwareModuleState

/**
 * desc   : Listener 硬件模块状态变化
 */
interface HardwareModuleStateListener {
    fun onHardwareModuleStateChanged(state: HardwareModuleState)
}
