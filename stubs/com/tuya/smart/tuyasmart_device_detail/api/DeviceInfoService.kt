// Stands in for the device-detail bundle's device-info service (absent from the repo), over the SDK
// stand-in's devices (StandInStore): a device the store knows can be shared (1) and is controlled
// remotely while online; a product's goods are its shop page (productShopUrls); the store has no
// gateways and no instructions, so those answer an error. Nothing answers after onDestroy.
package com.tuya.smart.tuyasmart_device_detail.api

import com.tuya.smart.standin.StandInStore
import com.tuya.smart.tuyasmart_device_detail.bean.InstructionBean
import com.tuya.smart.tuyasmart_device_detail.bean.RecommendGoodsBean

class DeviceInfoService : IDeviceInfoService {
    private var destroyed = false

    private fun device(devId: String): StandInStore.Device? {
        val store = StandInStore.get()
        return synchronized(store) { store.devices[devId] }
    }

    override fun checkDeviceSupportShare(devId: String, callback: IResultCallback<Int>) {
        if (destroyed) return
        if (device(devId) != null) callback.onSuccess(1) else callback.onError(DEVICE_NOT_FOUND, "device $devId not found")
    }

    override fun checkSupportRemoteControl(devId: String, callback: IResultCallback<Boolean>) {
        if (destroyed) return
        val device = device(devId)
        if (device != null) callback.onSuccess(device.online) else callback.onError(DEVICE_NOT_FOUND, "device $devId not found")
    }

    override fun querySupportRecommendGoods(site: String, pid: String, callback: IResultCallback<RecommendGoodsBean>) {
        if (destroyed) return
        val store = StandInStore.get()
        val url = synchronized(store) { store.productShopUrls[pid] }
        if (url != null) callback.onSuccess(RecommendGoodsBean(url)) else callback.onError(NOT_SUPPORTED, "no goods for product $pid")
    }

    override fun queryGatewayEnable(gwId: String, callback: IResultCallback<Boolean>) {
        if (destroyed) return
        callback.onError(NOT_SUPPORTED, "$gwId is not a gateway")
    }

    override fun getMigrationDeviceState(gwId: String, callback: IResultCallback<Map<String, Any>>) {
        if (destroyed) return
        callback.onError(NOT_SUPPORTED, "$gwId is not a gateway")
    }

    override fun queryShowInstruction(pid: String, callback: IResultCallback<InstructionBean>) {
        if (destroyed) return
        callback.onError(NOT_SUPPORTED, "no instruction for product $pid")
    }

    override fun onDestroy() {
        destroyed = true
    }

    private companion object {
        const val DEVICE_NOT_FOUND = "DEVICE_NOT_FOUND"
        const val NOT_SUPPORTED = "NOT_SUPPORTED"
    }
}
