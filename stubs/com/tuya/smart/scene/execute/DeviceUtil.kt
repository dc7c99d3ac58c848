// Stands in for the vendor scene bundle's device helper of scene execution: a device of the
// vendor-SDK stand-in.
package com.tuya.smart.scene.execute

import com.tuya.smart.sdk.bean.DeviceBean

object DeviceUtil {
    fun getDevice(devId: String?): DeviceBean? = com.tuya.smart.scene.business.util.DeviceUtil.getDevice(devId)
}
