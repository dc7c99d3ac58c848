/*
 * Opens the device scenes screen for the request's deviceId and groupId, then reports the request
 * as handled.
 */
package com.tuya.smart.scene.home.aircraft

import android.content.Context
import com.tuya.smart.scene.home.device.DeviceScenesActivity
import com.tuya.smart.scene.list.plug.api.home.IPlugSceneHomeRouter
import com.tuya.smart.scene.list.plug.api.home.bean.DeviceScenesRouter
import com.tuya.smart.scene.list.plug.api.servicehook.PlugSceneResponse

class DefaultPlugSceneHomeRouterServiceImpl : IPlugSceneHomeRouter {
    override fun launchDeviceScenesActivity(context: Context, request: DeviceScenesRouter): PlugSceneResponse<Boolean> {
        DeviceScenesActivity.launchDeviceScenes(context, request.deviceId, request.groupId)
        // PROCESSED is returned without inspecting anything from the launch call.
        return PlugSceneResponse.PROCESSED
    }
}
