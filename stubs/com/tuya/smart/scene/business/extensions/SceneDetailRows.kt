// Stands in for the scene bundle's display helpers of a scene's condition and action rows (absent
// from the repo): title (the entity's name, else the kind's name), subtitle (what the SDK gave to
// show), the cloud icon and the kind's local icon.
package com.tuya.smart.scene.business.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import com.tuya.smart.scene.construct.R
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition

fun SceneCondition.title(context: Context): String = entityName?.takeIf { it.isNotEmpty() } ?: context.getString(
    when (entityType) {
        3, 16 -> R.string.scene_editor_condition_weather
        6 -> R.string.scene_editor_condition_timer
        10 -> R.string.scene_editor_condition_geofence
        99 -> R.string.scene_editor_condition_manual
        else -> R.string.scene_editor_condition_device
    }
)

fun SceneCondition.subtitle(context: Context): String = exprDisplay.orEmpty()

val SceneCondition.cloudIcon: String? get() = iconUrl?.takeIf { it.isNotEmpty() }

val SceneCondition.localIcon: Int
    get() = when (entityType) {
        3, 16 -> R.drawable.scene_editor_ic_weather
        6 -> R.drawable.scene_editor_ic_timer
        10 -> R.drawable.scene_editor_ic_geofence
        99 -> R.drawable.scene_editor_ic_manual
        else -> R.drawable.scene_editor_ic_device
    }

fun SceneAction.title(context: Context): String = entityName?.takeIf { it.isNotEmpty() } ?: context.getString(
    when (actionExecutor) {
        "delay" -> R.string.scene_editor_action_delay
        "appPushTrigger" -> R.string.scene_editor_action_push
        "ruleTrigger", "ruleEnable", "ruleDisable" -> R.string.scene_editor_action_linkage
        else -> R.string.scene_editor_action_device
    }
)

fun SceneAction.subtitle(context: Context): SpannableStringBuilder =
    SpannableStringBuilder(actionDisplayNew?.values?.joinToString(", ") { it.joinToString(": ") }.orEmpty())

val SceneAction.cloudIcon: String? get() = devIcon?.takeIf { it.isNotEmpty() }

val SceneAction.localIcon: Int
    get() = when (actionExecutor) {
        "delay" -> R.drawable.scene_editor_ic_delay
        "appPushTrigger" -> R.drawable.scene_editor_ic_push
        "ruleTrigger", "ruleEnable", "ruleDisable" -> R.drawable.scene_editor_ic_linkage
        else -> R.drawable.scene_editor_ic_device
    }
