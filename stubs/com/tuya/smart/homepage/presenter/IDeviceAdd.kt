// Stands in for the vendor home bundle: told when a device was added (its id, when known).
package com.tuya.smart.homepage.presenter

interface IDeviceAdd {
    fun onDeviceAdd(deviceId: String?)
}
