// Stand-in for the vendor scene SDK's device kinds, in the function form some callers use: the action
// kinds that set a device's data points and the condition kinds that watch a device.
package com.tuya.smart.scene.model.constant

fun getDeviceTypeActionArray(): Array<String> = deviceTypeActionArray

fun getDeviceTypeConditionArray(): Array<Int> = deviceTypeConditionArray
