// Stands in for the scene bundle's editor helpers (absent from the repo): a name made from the
// scene's first condition and first action, the effective period's text, and the rule that an
// "all conditions" scene may not hold two conditions of one kind on one entity.
package com.tuya.smart.scene.business.extensions

import android.content.Context
import com.tuya.smart.scene.model.NormalScene

fun generateTitle(context: Context, scene: NormalScene): String? {
    val condition = scene.conditions?.firstOrNull()?.takeIf { it.entityType != 99 }?.title(context)
    val action = scene.actions?.firstOrNull()?.title(context)
    return listOfNotNull(condition, action).filter { it.isNotEmpty() }.joinToString(" - ").ifEmpty { null }
}

/** The effective period of the scene's time pre-condition as its SDK text ("start-end"), or empty. */
fun effectiveTime(scene: NormalScene, context: Context): String =
    scene.preConditions?.firstOrNull()?.expr?.let { expr ->
        listOfNotNull(expr.start, expr.end).filter { it.isNotEmpty() }.joinToString("-")
    }.orEmpty()

fun hasConditionConflict(scene: NormalScene): Boolean =
    scene.conditions.orEmpty().filter { it.entityType != 99 }
        .groupBy { Triple(it.entityType, it.entityId, it.entitySubIds) }.any { it.value.size > 1 }
