// Stand-in for the vendor scene SDK's rule models: a condition and an action as the rule builders
// make them (entity, expression or executor properties).
package com.tuya.scene.core.bean

open class ConditionBase(
    var entityType: Int = 0,
    var entityId: String? = null,
    var expr: List<Any?> = emptyList()
)

open class ActionBase(
    var actionExecutor: String? = null,
    var entityId: String? = null,
    var executorProperty: Map<String, Any?>? = null
)
