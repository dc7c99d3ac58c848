// Stands in for the vendor scene bundle's device helper (absent from the repo): a device or group
// of the vendor-SDK stand-in (StandInStore) and its data points' input kinds.
package com.tuya.smart.scene.business.util

import com.tuya.smart.scene.model.device.SchemaExt
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import com.tuya.smart.standin.StandInStore

object DeviceUtil {
    fun getDevice(devId: String?): DeviceBean? {
        val store = StandInStore.get()
        return synchronized(store) { store.devices[devId]?.let { store.deviceBean(it, false) } }
    }

    /** dp id -> its input kind (e.g. "percent", "countdown"). */
    fun getSchemaMap(devId: String?): Map<Int, SchemaExt> {
        val store = StandInStore.get()
        val device = synchronized(store) { store.devices[devId] } ?: return emptyMap()
        return store.schema(device).associate { it.id to SchemaExt(it.inputType) }
    }

    /** The stand-in has no device groups. */
    @Suppress("UNUSED_PARAMETER")
    fun getGroupDevice(groupId: Long): GroupBean? = null

    /** Opens the device's panel (the vendor's panel caller); the scene's action and index are not kept. */
    @Suppress("UNUSED_PARAMETER")
    fun launchPanel(activity: android.app.Activity, devId: String?, action: com.tuya.smart.scene.model.action.SceneAction? = null, index: Int? = null) {
        com.tuya.smart.api.MicroContext.findServiceByInterface<com.tuya.smart.panelcaller.api.AbsPanelCallerService>(
            com.tuya.smart.panelcaller.api.AbsPanelCallerService::class.java.name
        )?.goPanelWithCheckAndTip(activity, devId ?: return)
    }

    /** The scene SDK (stand-in over StandInStore). */
    fun getSceneService(): com.tuya.smart.scene.api.ISceneService = com.tuya.smart.standin.SceneSdk()

    private val deviceDataService = com.tuya.smart.device.list.api.data.DeviceDataService()

    /** The device-list bundle's device data service. */
    fun getDeviceDataService(): com.tuya.smart.device.list.api.data.DeviceDataService = deviceDataService
    /** The devices of a group (the stand-in's homes have no groups: null, unknown). */
    fun getGroupDevices(groupId: Long): List<DeviceBean>? = getGroupDevice(groupId)?.let { emptyList() }
}
