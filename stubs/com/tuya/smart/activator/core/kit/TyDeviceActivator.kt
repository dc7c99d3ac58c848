// Stands in for the vendor pairing bundle's core kit: undoing what a scan left on devices it found. A
// scan of the SDK stand-in binds nothing, so there is nothing to undo.
package com.tuya.smart.activator.core.kit

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean

object TyDeviceActivator {
    @JvmStatic
    fun resetDeviceList(tokens: List<String>, devices: List<TyActivatorScanDeviceBean>) {}

    @JvmStatic
    fun removeSubDevice(device: TyActivatorScanDeviceBean) {}
}
