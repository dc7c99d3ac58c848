// Stand-in for the vendor scene plug API of the scene home: the micro-services another bundle may
// register to change the home tab's parts or replace its screens (none is registered in the
// stand-in), and the contracts the bundle's defaults implement.
package com.tuya.smart.scene.list.plug.api.home

import android.content.Context
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.scene.list.plug.api.home.bean.DeviceScenesRouter
import com.tuya.smart.scene.list.plug.api.servicehook.PlugSceneResponse

/** The micro-service name under which another bundle may serve the home tab's parts. */
abstract class AbsPlugSceneHomeService : MicroService()

/** The micro-service name under which another bundle may serve the home router. */
abstract class AbsPlugSceneHomeRouterService : MicroService()

interface IPlugSceneHomeRouter {
    fun launchDeviceScenesActivity(context: Context, request: DeviceScenesRouter): PlugSceneResponse<Boolean>
}
