// Stands in for the vendor scene bundle's stored form of a scene condition (a row part of the
// local scene database).
package com.tuya.smart.scene.repository.db

import com.tuya.smart.scene.model.condition.ConditionExtraInfo

data class ConditionEntity(
    val entityType: Int = 0,
    val condType: Int? = null,
    val entityId: String? = null,
    val entitySubIds: String? = null,
    val entityName: String? = null,
    val expr: List<Any?>? = null,
    val exprDisplay: String? = null,
    val extraInfo: ConditionExtraInfo? = null
)
