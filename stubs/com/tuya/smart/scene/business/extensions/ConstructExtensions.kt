// Stand-in for the scene bundle's editor helpers (absent from the repo): the kinds of action and
// condition the editor offers (and which the scene being edited can take), and the scene's local
// (gateway) traits: its Zigbee sub-device actions, whether it is complex or runs locally.
package com.tuya.smart.scene.business.extensions

import com.tuya.smart.scene.business.util.DeviceUtil
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.action.ActionItem
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.ConditionItem
import com.tuya.smart.scene.model.condition.GeofenceConditionItem
import com.tuya.smart.scene.model.constant.SceneType
import com.tuya.smart.scene.model.constant.deviceTypeActionArray
import com.tuya.smart.scene.model.constant.pushTypeArray
import com.tuya.smart.scene.model.constant.sceneTypeArray

/** The action kinds, in the editor's order; a tap-to-run scene marks them manual. */
fun generateConstructActionList(isManual: Boolean): List<ActionItem> = listOf(
    ActionItem("dpIssue", R.string.scene_editor_action_device, R.drawable.scene_editor_ic_device, isManual),
    ActionItem("ruleTrigger", R.string.scene_editor_action_linkage, R.drawable.scene_editor_ic_linkage, isManual),
    ActionItem("appPushTrigger", R.string.scene_editor_action_push, R.drawable.scene_editor_ic_push, isManual),
    ActionItem("delay", R.string.scene_editor_action_delay, R.drawable.scene_editor_ic_delay, isManual)
)

/** The item's place in the editor's action list (for analytics), from 1. */
fun ActionItem.generatePosition(): String =
    (generateConstructActionList(isManual).indexOfFirst { it.actionType == actionType } + 1).toString()

/** The condition kinds by entity type: tap-to-run, device, weather, timer, geofence. */
fun getDefaultConditionMap(): Map<Int, ConditionItem> = linkedMapOf(
    99 to ConditionItem(99, R.string.scene_editor_condition_manual, R.drawable.scene_editor_ic_manual),
    1 to ConditionItem(1, R.string.scene_editor_condition_device, R.drawable.scene_editor_ic_device),
    3 to ConditionItem(3, R.string.scene_editor_condition_weather, R.drawable.scene_editor_ic_weather),
    6 to ConditionItem(6, R.string.scene_editor_condition_timer, R.drawable.scene_editor_ic_timer),
    10 to GeofenceConditionItem(R.string.scene_editor_condition_geofence, R.drawable.scene_editor_ic_geofence)
)

/**
 * The condition kinds of [types] for this scene: tap-to-run cannot join other conditions, and an
 * automation's conditions cannot join tap-to-run.
 */
fun NormalScene.constructDetailConditions(types: List<Int>): List<ConditionItem> {
    val real = conditions.orEmpty().filter { it.entityType != 99 }
    val manual = conditions.orEmpty().any { it.entityType == 99 }
    return getDefaultConditionMap().filterKeys { it in types }.values.map {
        it.disable = if (it.type == 99) real.isNotEmpty() else manual && actions.orEmpty().any { a -> a.actionExecutor in pushTypeArray }
        it
    }
}

/** The actions on Zigbee sub-devices (which a gateway runs locally). */
fun NormalScene.getFilterZigbeeActions(): List<SceneAction> =
    actions.orEmpty().filter { DeviceUtil.getDevice(it.entityId)?.isZigBeeSubDev == true }

/** A scene a gateway runs: bound to a panel with Zigbee actions, or a local linkage. */
fun NormalScene.isZigbeeLocal(): Boolean = isLocalLinkage || isBoundForPanel && getFilterZigbeeActions().isNotEmpty()

/** A scene that only the cloud can run whole: an automation, or one with non-device actions. */
fun NormalScene.isComplexScene(): Boolean =
    sceneType() == SceneType.SCENE_TYPE_AUTOMATION || actions.orEmpty().any { it.actionExecutor !in deviceTypeActionArray }

fun NormalScene.isLocal(): Boolean = isZigbeeLocal() || isBoundForWiFiPanel

/** Actions only the cloud carries out: notifications and other scenes. */
fun String?.isOnlyServerExecute(): Boolean = this in pushTypeArray || this in sceneTypeArray

fun SceneAction.isLocalAction(): Boolean = actionExecutor in deviceTypeActionArray
