/*
 * Keeps a live, ordered view of one home's owned and shared devices and publishes it as a flow.
 * refreshDevices loads the home detail, caches a device instance per id, registers this object on
 * each device, then rebuilds both lists. Device updates, status changes and device additions or
 * removals each rebuild both lists from the home's current bean. Each list setter pushes into its
 * conflated channel, and getDevices combines the two channels. The listener registered at
 * construction stays active until reset.
 */
package com.tordeto.create.domain.devices.tuya

import com.tordeto.create.domain.devices.Device
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.home.sdk.api.ITuyaHome
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.ITuyaDevice
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class TuyaHomeDeviceHolderImpl(homeId: Long) : TuyaHomeDeviceHolder, ITuyaHomeStatusListener,
    IDevListener {
    private val tuyaHome: ITuyaHome = TuyaHomeSdk.newHomeInstance(homeId)

    private var devices: List<Device> = emptyList()
        set(newValue) {
            // A list of several devices that all have order 0 does not replace a sorted list
            if (newValue.size > 1 && newValue.all { it.order == 0 } && field.any { it.order != 0 }) {
                // The old list stays in place and nothing is emitted. A home whose devices all keep
                // order 0 publishes each list, as does a single device with order 0.
                return
            }
            field = newValue
            deviceEmitter.offer(newValue)
        }

    private var sharedDevices: List<Device> = emptyList()
        set(newValue) {
            field = newValue
            sharedDeviceEmitter.offer(newValue)
        }

    /**
     * Seeded with the empty list so the combine in getDevices emits at once; conflation means a
     * late collector sees only the newest list. The initializer of devices skips its setter, so
     * this later declaration is not touched during construction.
     */
    private val deviceEmitter: ConflatedBroadcastChannel<List<Device>> =
        ConflatedBroadcastChannel(devices)

    private val sharedDeviceEmitter: ConflatedBroadcastChannel<List<Device>> =
        ConflatedBroadcastChannel(sharedDevices)

    /**
     * Keyed by device id, so repeated refreshes reuse one instance per device; entries are cleared
     * only in reset.
     */
    private val tuyaDeviceReferences = mutableMapOf<String, ITuyaDevice>()

    init {
        tuyaHome.registerHomeStatusListener(this)
    }

    /**
     * Suspends until the home detail callback fires, resuming with Unit or throwing
     * TuyaDeviceError with the reported code and message.
     */
    override suspend fun refreshDevices() = suspendCoroutine<Unit> { continuation ->
        tuyaHome.getHomeDetail(object : ITuyaHomeResultCallback {
            override fun onSuccess(bean: HomeBean) {
                val allDevices =
                    ((bean.deviceList ?: emptyList()) + (bean.sharedDeviceList ?: emptyList()))
                // Owned and shared devices both get this object as their listener; a null list
                // from the bean counts as empty.
                allDevices.forEach { deviceBean ->
                    ensureTuyaDevice(deviceBean.devId).registerDevListener(this@TuyaHomeDeviceHolderImpl)
                }
                // The lists are rebuilt from tuyaHome.homeBean rather than from the bean passed
                // in.
                updateDevicesInfo()
                continuation.resume(Unit)
            }

            override fun onError(
                errorCode: String?,
                errorMsg: String?
            ) {
                continuation.resumeWithException(TuyaDeviceError(errorCode, errorMsg))
            }
        })
    }

    /**
     * Owned devices are searched before shared ones, matching serialNumber against the id; emits
     * null when nothing matches.
     */
    override fun getDeviceById(deviceId: String) = getDevices().map { homeDevices ->
        (homeDevices.devices + homeDevices.sharedDevices).firstOrNull { it.serialNumber == deviceId}
    }

    override fun getDevices() =
        deviceEmitter.asFlow()
            .combine(sharedDeviceEmitter.asFlow()) { ownedDevices, sharedDevices ->
                HomeDevices(ownedDevices, sharedDevices)
            }


    /**
     * Every device callback ignores its arguments and rebuilds both lists in full.
     */
    override fun onDevInfoUpdate(devId: String?) = updateDevicesInfo()

    override fun onStatusChanged(devId: String?, online: Boolean) = updateDevicesInfo()

    override fun onDpUpdate(devId: String?, dpStr: String?) = updateDevicesInfo()

    override fun onNetworkStatusChanged(devId: String?, status: Boolean) = updateDevicesInfo()

    override fun onDeviceAdded(devId: String) {
        ensureTuyaDevice(devId).registerDevListener(this)
        updateDevicesInfo()
    }

    override fun onDeviceRemoved(devId: String) {
        // Only devices already cached are unregistered, and the cached instance is kept.
        tuyaDeviceReferences[devId]?.unRegisterDevListener()
        updateDevicesInfo()
    }

    override fun onGroupAdded(groupId: Long) {}
    override fun onGroupRemoved(groupId: Long) {}
    override fun onMeshAdded(meshId: String?) {}

    override fun onRemoved(devId: String?) {}

    /**
     * Devices are sorted by homeDisplayOrder before mapping, so orders 3, 1, 2 publish as 1, 2, 3.
     * A missing bean or list yields an empty list, which the devices setter always publishes.
     */
    private fun updateDevicesInfo() {
        devices = tuyaHome
            .homeBean
            ?.deviceList
            ?.sortedBy { it.homeDisplayOrder }
            ?.map { deviceBean -> Device.fromTuyaBean(deviceBean) } ?: emptyList()
        sharedDevices = tuyaHome
            .homeBean
            ?.sharedDeviceList
            ?.sortedBy { it.homeDisplayOrder }
            ?.map { deviceBean -> Device.fromTuyaBean(deviceBean) } ?: emptyList()
    }

    /**
     * A first call for "abc" creates and stores an instance, and later calls return that same one.
     */
    private fun ensureTuyaDevice(devId: String): ITuyaDevice {
        return tuyaDeviceReferences
            .getOrPut(devId) { TuyaHomeSdk.newDeviceInstance(devId) }
    }

    /**
     * Collectors get empty lists first; afterwards no device or home callbacks reach this object.
     */
    override fun reset() {
        devices = emptyList()
        sharedDevices = emptyList()
        tuyaDeviceReferences.forEach { (_, tuyaDevice) ->
            tuyaDevice.unRegisterDevListener()
        }
        tuyaDeviceReferences.clear()
        tuyaHome.unRegisterHomeStatusListener(this)
    }
}
