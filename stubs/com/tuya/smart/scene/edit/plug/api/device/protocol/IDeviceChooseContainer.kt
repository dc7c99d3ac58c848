// Stand-in for the vendor scene plug API's device chooser container: may reorder or filter the
// chooser's pages.
package com.tuya.smart.scene.edit.plug.api.device.protocol

import com.tuya.smart.scene.edit.plug.api.device.bean.SceneDeviceChoosePageData

interface IDeviceChooseContainer {
    suspend fun deviceActionChooseOptions(options: List<SceneDeviceChoosePageData>): List<SceneDeviceChoosePageData>
    suspend fun deviceConditionChooseOptions(options: List<SceneDeviceChoosePageData>): List<SceneDeviceChoosePageData>
}
