// Stands in for the scene bundle's scene-event notices to the other bundles (absent from the repo):
// each notice (scene added, updated, deleted, automation created or edited, Zigbee scene created,
// scene event for a panel) goes to the listeners registered in SceneEventListeners.
package com.tuya.smart.scene.business.service

import android.content.Context
import com.tuya.smart.scene.model.device.WirelessSwitchBean

enum class SceneEventAction(val action: String) {
    SCENE_EVENT_TYPE_ADD("add"),
    SCENE_EVENT_TYPE_UPDATE("update"),
    SCENE_EVENT_TYPE_DELETE("delete")
}

/** One notice: its kind and what it carries. */
class SceneEventNotice(val kind: String, val values: Map<String, Any?>)

object SceneEventListeners {
    val listeners = mutableListOf<(SceneEventNotice) -> Unit>()

    fun notify(kind: String, vararg values: Pair<String, Any?>) {
        val notice = SceneEventNotice(kind, mapOf(*values))
        listeners.toList().forEach { it(notice) }
    }
}

fun autoAction(sceneId: String?) = SceneEventListeners.notify("autoAction", "sceneId" to sceneId)

fun createZigbee(success: Boolean) = SceneEventListeners.notify("createZigbee", "success" to success)

fun editAuto(context: Context, sceneId: String?) = SceneEventListeners.notify("editAuto", "sceneId" to sceneId)

fun sceneDelete(context: Context, sceneId: String?) = SceneEventListeners.notify("sceneDelete", "sceneId" to sceneId)

fun sceneAction(actionType: String, result: Boolean, sceneId: String?, sceneType: String, wirelessSwitchBean: WirelessSwitchBean?) =
    SceneEventListeners.notify(
        "sceneAction", "action" to actionType, "result" to result, "sceneId" to sceneId,
        "sceneType" to sceneType, "wirelessSwitch" to wirelessSwitchBean
    )
