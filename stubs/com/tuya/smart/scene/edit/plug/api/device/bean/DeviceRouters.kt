// Stand-in for the vendor scene plug API's device beans: what each device screen is opened with,
// and one page (room) of the device chooser.
package com.tuya.smart.scene.edit.plug.api.device.bean

import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.DeviceType
import com.tuya.smart.scene.model.constant.createSceneType.OperateSceneSchemeEnum

class DeviceChooseRouter(
    val conditionType: Int = 0,
    val zigbeeDevId: String? = null,
    val operateSchema: OperateSceneSchemeEnum = OperateSceneSchemeEnum.SCHEMA_NORMAL,
    val isFromRn: Boolean = false
)

class DeviceConditionDetailRouter(val deviceId: String? = null, val index: Int? = null, val isFromRN: Boolean = false)

class DeviceActionDetailRouter(
    val deviceId: String? = null,
    val deviceType: DeviceType = DeviceType.COMMON_DEVICE,
    val index: Int? = null,
    val sceneAction: SceneAction? = null,
    val isFromRN: Boolean = false
)

/** A device (or group) the chooser offers. */
class SceneDeviceChooseItem(val id: String, val name: String, val iconUrl: String?, val deviceType: DeviceType, val online: Boolean)

/** One room of the chooser: its name and the devices in it. */
class SceneDeviceChoosePageData(val roomName: String, val devices: List<SceneDeviceChooseItem>)
