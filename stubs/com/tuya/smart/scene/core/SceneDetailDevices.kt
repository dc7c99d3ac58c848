// Stands in for the scene bundle's analytics helpers of the editor's lists (absent from the repo):
// the ids and names of the devices a scene's conditions or actions name, comma-joined.
package com.tuya.smart.scene.core

import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.deviceTypeActionArray
import com.tuya.smart.scene.model.constant.deviceTypeConditionArray

fun List<SceneCondition>.generateDeviceInfo(): Pair<String, String> =
    filter { it.entityType in deviceTypeConditionArray }.let { list ->
        list.joinToString(",") { it.entityId.orEmpty() } to list.joinToString(",") { it.entityName.orEmpty() }
    }

fun List<SceneAction>.generateDeviceIds(): Pair<String, String> =
    filter { it.actionExecutor in deviceTypeActionArray }.let { list ->
        list.joinToString(",") { it.entityId.orEmpty() } to list.joinToString(",") { it.entityName.orEmpty() }
    }

/** The device ids the scene's actions and conditions name (actions first), or null without a scene id. */
fun generateActionAndConditionDeviceId(scene: com.tuya.smart.scene.model.NormalScene): Pair<String, String>? =
    (scene.actions.orEmpty().generateDeviceIds().first to scene.conditions.orEmpty().generateDeviceInfo().first)
        .takeIf { scene.id != null }

/** The analytics fields of a scene: id, type, name, counts (and its list position when given). */
fun com.tuya.smart.scene.model.NormalScene.generateBuryingPointData(position: Int? = null): MutableMap<String, Any?> =
    mutableMapOf<String, Any?>(
        "sceneId" to id, "sceneType" to getSceneType(), "sceneName" to name,
        "conditionNum" to conditions.orEmpty().size.toString(), "taskNum" to actions.orEmpty().size.toString()
    ).also { map -> position?.let { map["position"] = it.toString() } }
