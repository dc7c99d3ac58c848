// Stands in for the vendor device-list bundle's device data service: a listener added hears at
// once that the scenes' home's devices (StandInStore; no groups) are ready, as the stand-in holds
// them in memory.
package com.tuya.smart.device.list.api.data

import com.tuya.smart.scene.business.bean.SceneScope
import com.tuya.smart.standin.StandInStore

class DeviceDataService {
    private val listeners = mutableListOf<OnDeviceDataReadyCallback>()

    fun addDeviceDataListener(callback: OnDeviceDataReadyCallback) {
        listeners.add(callback)
        val store = StandInStore.get()
        val devices = synchronized(store) {
            store.devices.values.filter { it.homeId == SceneScope.getHomeId() }.map { store.deviceBean(it, false) }
        }
        callback.onDeviceReady(devices, emptyList())
    }

    fun removeDeviceDataListener(callback: OnDeviceDataReadyCallback) {
        listeners.remove(callback)
    }
}
