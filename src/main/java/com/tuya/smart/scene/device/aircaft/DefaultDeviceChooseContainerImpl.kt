/*
 * Default device-choose container that returns the action and condition option lists unchanged, so
 * the choose page shows exactly the options it was given.
 */
package com.tuya.smart.scene.device.aircaft

import com.tuya.smart.scene.edit.plug.api.device.bean.SceneDeviceChoosePageData
import com.tuya.smart.scene.edit.plug.api.device.protocol.IDeviceChooseContainer

class DefaultDeviceChooseContainerImpl:IDeviceChooseContainer {
    /**
     * Returns the same list instance, with no filtering or reordering.
     */
    override suspend fun deviceActionChooseOptions(options: List<SceneDeviceChoosePageData>): List<SceneDeviceChoosePageData> {
        return options
    }

    override suspend fun deviceConditionChooseOptions(options: List<SceneDeviceChoosePageData>): List<SceneDeviceChoosePageData> {
        return options
    }
}
