// Stands in for the vendor device-list bundle's callback: the home's devices and groups are ready.
package com.tuya.smart.device.list.api.data

import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

interface OnDeviceDataReadyCallback {
    fun onDeviceReady(devices: List<DeviceBean>, groups: List<GroupBean>)
}
