// Stand-in for the vendor scene bundle's device repository: the devices of the scene's home in the
// vendor-SDK stand-in (StandInStore), one page for the home (the stand-in's homes have no rooms),
// and each device's data points from its product schema (StandInStore.schema).
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.business.util.RelationUtil
import com.tuya.smart.scene.device.R
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.edit.plug.api.device.bean.SceneDeviceChooseItem
import com.tuya.smart.scene.edit.plug.api.device.bean.SceneDeviceChoosePageData
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.device.DeviceActionData
import com.tuya.smart.scene.model.device.DeviceConditionData
import com.tuya.smart.scene.model.device.StepDpProperty
import com.tuya.smart.scene.model.device.OtherTypeData
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.model.device.ValueTypeData
import com.tuya.smart.scene.repository.api.DeviceRepository
import com.tuya.smart.standin.StandInStore

class DefaultDeviceRepository(private val sceneService: ISceneService) : DeviceRepository {
    private val store get() = StandInStore.get()

    private fun homeDevices(): List<StandInStore.Device> = synchronized(store) {
        store.devices.values.filter { it.homeId == RelationUtil.relationId }.sortedBy { it.order }
    }

    /** One page with the devices that have a data point [offered]; none when no device has one. */
    private fun page(offered: (StandInStore.DpSchema) -> Boolean): List<SceneDeviceChoosePageData> {
        val devices = homeDevices().filter { d -> store.schema(d).any(offered) }
            .map { SceneDeviceChooseItem(it.devId, it.name, null, DeviceType.COMMON_DEVICE, it.online) }
        if (devices.isEmpty()) return emptyList()
        val home = store.homes[RelationUtil.relationId]?.name
        return listOf(SceneDeviceChoosePageData(home ?: MicroContext.getApplication().getString(R.string.scene_all_devices), devices))
    }

    /**
     * conditionType is ignored, so every kind of condition is offered the same devices: those with
     * a data point that is not set-only.
     */
    override suspend fun loadConditionDeviceList(conditionType: Int) = page { it.mode != "wr" }

    /** Door locks report their unlocking data points ("unlock_..." codes, "Unlock" names). */
    override suspend fun loadLockDeviceList() = page { it.name.startsWith("Unlock") }

    override suspend fun loadFaceDeviceList() = page { it.name.startsWith("Face") }

    /**
     * zigbeeDevId is ignored, so every device with a settable data point is offered, not only one
     * gateway's sub-devices.
     */
    override suspend fun loadActionDeviceList(zigbeeDevId: String?) = page { it.mode != "ro" }

    /** The stand-in has no gateways, so a scene on a device without gateway has no sub-devices. */
    override suspend fun loadDevOptionalListUnderGroup(): List<SceneDeviceChoosePageData> = emptyList()

    private fun device(deviceId: String) = synchronized(store) { store.devices[deviceId] }
        ?: throw IllegalArgumentException("No device $deviceId")

    override suspend fun loadConditionDeviceDpList(deviceId: String): List<DeviceConditionData> {
        val device = device(deviceId)
        val app = MicroContext.getApplication()
        return store.schema(device).filter { it.mode != "wr" }.map { dp ->
            val options = when (dp.type) {
                DatapointType.DATAPOINT_TYPE_BOOLEAN -> listOf(
                    OtherTypeData("true", app.getString(R.string.scene_dp_on), false),
                    OtherTypeData("false", app.getString(R.string.scene_dp_off), false)
                )
                DatapointType.DATAPOINT_TYPE_ENUM -> dp.range.map { OtherTypeData(it, it, false) }
                DatapointType.DATAPOINT_TYPE_VALUE -> null
                else -> listOf(OtherTypeData(dp.id.toString(), dp.name, false))
            }
            val value = if (dp.type == DatapointType.DATAPOINT_TYPE_VALUE) ValueTypeData(
                (device.dps[dp.id.toString()] as? Number)?.toInt() ?: dp.min,
                listOf("<" to false, "==" to true, ">" to false),
                dp.unit, dp.min, dp.scale, dp.max, dp.step
            ) else null
            DeviceConditionData(device.devId, dp.type, dp.id.toLong(), dp.name, null, value, options, 1, null, null)
        }
    }

    override suspend fun loadActionDeviceDpList(deviceId: String): List<DeviceActionDetailBean> {
        val device = device(deviceId)
        val app = MicroContext.getApplication()
        return store.schema(device).filter { it.mode != "ro" }.mapIndexed { index, dp ->
            val options: List<Pair<String, Any>> = when (dp.type) {
                DatapointType.DATAPOINT_TYPE_BOOLEAN -> listOf(
                    app.getString(R.string.scene_dp_on) to true,
                    app.getString(R.string.scene_dp_off) to false
                )
                DatapointType.DATAPOINT_TYPE_ENUM -> dp.range.map { it to it }
                else -> emptyList()
            }
            val data = DeviceActionData(
                null, 0, StepDpProperty(emptyList()), StepDpProperty(emptyList()),
                options, dp.min, dp.max, dp.step, dp.scale, dp.unit
            )
            DeviceActionDetailBean(index, dp.id.toLong(), dp.name, functionType(dp.type), null, device.devId, listOf(data))
        }
    }

    /** The stand-in has no device groups. */
    override suspend fun loadActionGroupDpList(groupId: String): List<DeviceActionDetailBean> =
        throw IllegalArgumentException("No group $groupId")

    /** The stand-in has no gateways, so no gateway answers with scene ids. */
    override suspend fun getStandardInfo(gwIds: List<String>): List<StandardSceneInfo> = emptyList()

    companion object {
        const val FUNCTION_BOOLEAN = 1
        const val FUNCTION_VALUE = 2
        const val FUNCTION_ENUM = 3
        const val FUNCTION_STRING = 4

        fun functionType(type: String) = when (type) {
            DatapointType.DATAPOINT_TYPE_BOOLEAN -> FUNCTION_BOOLEAN
            DatapointType.DATAPOINT_TYPE_VALUE -> FUNCTION_VALUE
            DatapointType.DATAPOINT_TYPE_ENUM -> FUNCTION_ENUM
            else -> FUNCTION_STRING
        }
    }

    /**
     * Nothing is prepared here; the call only checks that the store has the device.
     */
    override suspend fun initDevGroupBuilder(devId: String?) {
        device(devId ?: throw IllegalArgumentException("No device"))
    }

    /**
     * No action is sent; a device counts as having taken its actions just when the store marks it
     * online.
     */
    override suspend fun validateWithoutGateway(actions: List<com.tuya.smart.scene.model.action.SceneAction>): Map<String, Boolean> =
        actions.mapNotNull { it.entityId }.distinct().associateWith { id -> synchronized(store) { store.devices[id]?.online == true } }
}
