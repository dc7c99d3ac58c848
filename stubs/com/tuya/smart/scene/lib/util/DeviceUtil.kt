// Stands in for the vendor scene library's device helper: a device of the vendor-SDK stand-in.
package com.tuya.smart.scene.lib.util

import com.tuya.smart.sdk.bean.DeviceBean

object DeviceUtil {
    fun getDevice(devId: String?): DeviceBean? = com.tuya.smart.scene.business.util.DeviceUtil.getDevice(devId)
}
