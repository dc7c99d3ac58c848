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
