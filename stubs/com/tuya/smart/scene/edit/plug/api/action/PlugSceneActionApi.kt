// Stand-in for the vendor scene plug API of actions: the micro-services another bundle may register
// to extend or replace the action screens (none is registered in the stand-in), and the router
// contract the action screens are opened through.
package com.tuya.smart.scene.edit.plug.api.action

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.api.service.MicroService
import com.tuya.smart.scene.edit.plug.api.action.bean.ChooseActionRouter
import com.tuya.smart.scene.edit.plug.api.action.bean.DelayActionRouter
import com.tuya.smart.scene.edit.plug.api.action.bean.LinkageTypeListRouter
import com.tuya.smart.scene.edit.plug.api.action.bean.MessagePushRouter
import com.tuya.smart.scene.edit.plug.api.servicehook.PlugSceneResponse

abstract class AbsPlugSceneActionService : MicroService() {
    abstract fun getActionListContainer(): PlugSceneResponse<*>
    abstract fun geActionLinkageListContainer(): PlugSceneResponse<*>
}

abstract class AbsPlugLightSceneLinkageService : MicroService() {
    abstract fun geActionLinkageListContainer(): PlugSceneResponse<*>
    abstract fun getSceneLinkedNameGetterContainer(): PlugSceneResponse<*>
}

/** The micro-service name under which another bundle may serve the action router. */
abstract class AbsPlugSceneActionRouterService : MicroService()

/** Base of the bundle's own (default) action router. */
open class DefaultPlugSceneActionRouterService

interface IPlugSceneActionRouter {
    fun launchLinkageTypeListActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>?, param: LinkageTypeListRouter): PlugSceneResponse<Boolean>
    fun launchMessagePushActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>?, param: MessagePushRouter): PlugSceneResponse<Boolean>
    fun launchDelayActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>?, param: DelayActionRouter): PlugSceneResponse<Boolean>
    fun launchChooseLinkageActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>?, param: ChooseActionRouter): PlugSceneResponse<Boolean>
}
