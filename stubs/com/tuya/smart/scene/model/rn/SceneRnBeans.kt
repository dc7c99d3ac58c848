// Stand-ins for the vendor scene SDK's parameters and answers of the scripted panels that open the
// scene editor: a device panel's local scene, and what the editor reports back
// (the no-gateway scene's parameter is WithoutGatewayParamBean.kt).
package com.tuya.smart.scene.model.rn

import com.tuya.smart.scene.model.constant.PanelType
import java.io.Serializable

class LocalSceneParamBean(val devId: String, val panelType: PanelType) : Serializable

class WithoutGatewayCallbackSuccessBean(
    val actionType: String,
    val localId: String?,
    val id: Long?,
    val sceneId: String?
) : Serializable

class RNCallbackActionEnum private constructor(val value: String) {
    companion object {
        val TYPE_CREATE_SCENE = RNCallbackActionEnum("create")
        val TYPE_EDIT_SCENE = RNCallbackActionEnum("edit")
        val TYPE_DELETE_SCENE = RNCallbackActionEnum("delete")
        val TYPE_NO_OPERATE = RNCallbackActionEnum("none")
    }
}
