/*
 * Fallback device API whose container getter builds a new PlugSceneResponse around a new
 * DefaultDeviceChooseContainerImpl on every read, so no container instance is shared.
 */
package com.tuya.smart.scene.device.aircaft

import com.tuya.smart.scene.edit.plug.api.device.IPlugSceneDeviceApi
import com.tuya.smart.scene.edit.plug.api.device.protocol.IDeviceChooseContainer
import com.tuya.smart.scene.edit.plug.api.servicehook.PlugSceneResponse

class DefaultPlugSceneDeviceImpl:IPlugSceneDeviceApi {
    override val deviceChooseContainer: PlugSceneResponse<IDeviceChooseContainer>
        get() = PlugSceneResponse(DefaultDeviceChooseContainerImpl())
}
