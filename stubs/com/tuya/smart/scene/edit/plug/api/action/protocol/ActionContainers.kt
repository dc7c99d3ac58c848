// Stand-in for the vendor scene plug API's action containers: what another bundle's action
// service hands out to add its own action kinds and linkage screens.
package com.tuya.smart.scene.edit.plug.api.action.protocol

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.edit.plug.api.action.bean.ActionLinkeageBean
import com.tuya.smart.scene.edit.plug.api.action.bean.ExternalLinkageRouter
import com.tuya.smart.scene.edit.plug.api.action.bean.ExternalSceneActionRouter

interface IActionListContainer {
    fun launchExternalSceneActionActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>? = null, router: ExternalSceneActionRouter)

    /** The editor's action kinds as the plug-in offers them (null: the editor's own). */
    fun getSceneActionList(list: List<com.tuya.smart.scene.model.action.ActionItem>): List<com.tuya.smart.scene.model.action.ActionItem>? = null
}

interface IActionLinkageListContainer {
    fun launchExternalLinkageActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>? = null, router: ExternalLinkageRouter)
    fun getActionLinkedList(list: List<ActionLinkeageBean>): List<ActionLinkeageBean>
}

interface ILightSceneLinkageListContainer {
    fun launchExternalLinkageActivity(context: Context, resultLauncher: ActivityResultLauncher<Intent>? = null, router: ExternalLinkageRouter)
}

interface ISceneLinkedNameGetterContainer {
    fun refreshLinkedList()
}
