// Stands in for the vendor pairing bundle's core kit: what a pairing run reports.
package com.tuya.smart.activator.core.kit.listener

import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveErrorBean
import com.tuya.smart.activator.core.kit.bean.TyDeviceActiveLimitBean
import com.tuya.smart.sdk.bean.DeviceBean

interface ITyDeviceActiveListener {
    fun onActiveError(errorBean: TyDeviceActiveErrorBean)
    fun onActiveLimited(limitBean: TyDeviceActiveLimitBean)
    fun onActiveSuccess(deviceBean: DeviceBean)
    fun onBind(devId: String?)
    fun onFind(devId: String?)
}
