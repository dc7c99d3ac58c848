// Stands in for the vendor pairing bundle's core kit: what a scan reports.
package com.tuya.smart.activator.core.kit.callback

import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanFailureBean

interface TyActivatorScanCallback {
    fun deviceFound(deviceBean: TyActivatorScanDeviceBean)
    fun deviceUpdate(deviceBean: TyActivatorScanDeviceBean)
    fun deviceRepeat(deviceBean: TyActivatorScanDeviceBean)
    fun scanFailure(errorBean: TyActivatorScanFailureBean)
    fun scanFinish()
}
