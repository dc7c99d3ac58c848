// Stand-in for the scene bundle's condition rule (absent from the repo): under "all conditions",
// a scene can hold one condition of a kind, so a kind the scene has already conflicts.
package com.tuya.smart.scene.business.extensions

import com.tuya.smart.scene.model.condition.SceneCondition

fun judgeEntityTypeIsConflict(entitySubId: String, conditions: List<SceneCondition>?): Boolean =
    conditions.orEmpty().any { it.entitySubIds == entitySubId }
