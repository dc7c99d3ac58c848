// Stands in for the device-edit bundle's device utils (absent from the repo): whether a device is
// reached directly over its own access point rather than through the cloud; the SDK stand-in's
// devices (StandInStore.devices) all reach the cloud, so none is.
package com.tuya.device.base.info.util

object DeviceUtils {
    @JvmStatic
    fun isApDirectDevice(devId: String?): Boolean = false
}
