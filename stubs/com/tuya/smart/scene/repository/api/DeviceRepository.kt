// Stand-in for the vendor scene bundle's device repository contract: the devices a scene condition
// or action can use, by room, and their data points as conditions and actions offer them.
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.edit.plug.api.device.bean.SceneDeviceChoosePageData
import com.tuya.smart.scene.model.device.DeviceConditionData
import com.tuya.smart.scene.model.device.StandardSceneInfo

interface DeviceRepository {
    /** Devices with a data point a condition can watch (conditionType: the condition's entity type). */
    suspend fun loadConditionDeviceList(conditionType: Int): List<SceneDeviceChoosePageData>
    suspend fun loadLockDeviceList(): List<SceneDeviceChoosePageData>
    suspend fun loadFaceDeviceList(): List<SceneDeviceChoosePageData>
    /** Devices with a data point an action can set (zigbeeDevId: only that gateway's sub-devices). */
    suspend fun loadActionDeviceList(zigbeeDevId: String?): List<SceneDeviceChoosePageData>
    /** The sub-devices a scene on a device without gateway may use. */
    suspend fun loadDevOptionalListUnderGroup(): List<SceneDeviceChoosePageData>
    suspend fun loadConditionDeviceDpList(deviceId: String): List<DeviceConditionData>
    suspend fun loadActionDeviceDpList(deviceId: String): List<DeviceActionDetailBean>
    suspend fun loadActionGroupDpList(groupId: String): List<DeviceActionDetailBean>
    /** The scene ids of these gateways for a local scene. */
    suspend fun getStandardInfo(gwIds: List<String>): List<StandardSceneInfo>

    /** Prepares the device a scene without gateway is kept on; fails for a device the home lacks. */
    suspend fun initDevGroupBuilder(devId: String?)

    /** Device id -> whether it took its actions of a scene without gateway (online devices do). */
    suspend fun validateWithoutGateway(actions: List<com.tuya.smart.scene.model.action.SceneAction>): Map<String, Boolean>
}
