// Stand-in for the vendor scene plug API of devices: the micro-services another bundle may register
// to extend the device chooser or replace the device screens (none is registered in the
// stand-in), and the contracts the bundle's defaults implement.
package com.tuya.smart.scene.edit.plug.api.device

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.scene.edit.plug.api.device.bean.DeviceActionDetailRouter
import com.tuya.smart.scene.edit.plug.api.device.bean.DeviceChooseRouter
import com.tuya.smart.scene.edit.plug.api.device.bean.DeviceConditionDetailRouter
import com.tuya.smart.scene.edit.plug.api.device.protocol.IDeviceChooseContainer
import com.tuya.smart.scene.edit.plug.api.servicehook.PlugSceneResponse

abstract class AbsPlugSceneDeviceService : MicroService()

/** The micro-service name under which another bundle may serve the device router. */
abstract class AbsPlugSceneDeviceRouterService : MicroService()

/** Base of the bundle's own (default) device router. */
open class DefaultPlugSceneDeviceRouterService

interface IPlugSceneDeviceApi {
    val deviceChooseContainer: PlugSceneResponse<IDeviceChooseContainer>
}

interface IPlugSceneDeviceRouter {
    fun launchDeviceChooseActivity(context: Context, activityResultLauncher: ActivityResultLauncher<Intent>?, request: DeviceChooseRouter): PlugSceneResponse<Boolean>
    fun launchDeviceConditionDetailActivity(context: Context, activityResultLauncher: ActivityResultLauncher<Intent>?, request: DeviceConditionDetailRouter): PlugSceneResponse<Boolean>
    fun launchDeviceActionDetailActivity(context: Context, activityResultLauncher: ActivityResultLauncher<Intent>?, request: DeviceActionDetailRouter): PlugSceneResponse<Boolean>
    fun finishDeviceChoose(): PlugSceneResponse<Boolean>
}
