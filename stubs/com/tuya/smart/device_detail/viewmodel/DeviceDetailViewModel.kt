// Stands in for the device-detail bundle's page view model (absent from the repo), shared by the
// page's cells: the device the page shows (set by the page) as the SDK stand-in has it, the bundle's
// repository, and the device's room name.
package com.tuya.smart.device_detail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.standin.StandInStore
import com.tuya.smart.tuyasmart_device_detail.repo.DeviceRepository
import com.tuya.smart.tuyasmart_device_detail.repository.IDeviceRepository

class DeviceDetailViewModel : ViewModel() {
    var mDevId: String? = null

    val iDeviceRepository: IDeviceRepository? = DeviceRepository()

    val currentRoomName = MutableLiveData<String>()

    /** The device as the SDK stand-in has it now; null while no device is set or it is gone. */
    val deviceBean: DeviceBean?
        get() {
            val store = StandInStore.get()
            return synchronized(store) {
                val device = mDevId?.let { store.devices[it] } ?: return null
                store.deviceBean(device, false)
            }
        }

    override fun onCleared() {
        iDeviceRepository?.onDestroy()
    }
}
