// Stand-in for the vendor scene SDK's condition model, with the members the compiled code uses;
// one made from a rule builder's condition takes its entity and expression.
package com.tuya.smart.scene.model.condition

import com.tuya.scene.core.bean.ConditionBase

class SceneCondition(
    var entityType: Int = 0,
    var condType: Int? = null,
    var expr: List<Any?> = emptyList(),
    var extraInfo: ConditionExtraInfo? = null
) {
    var entityId: String? = null
    var entitySubIds: String? = null
    var entityName: String? = null
    var exprDisplay: String? = null
    /** Set when the condition's device was removed from the home. */
    var isDevDelMark: Boolean = false

    constructor(base: ConditionBase) : this(base.entityType, expr = base.expr) {
        entityId = base.entityId
    }

    var iconUrl: String? = null

    /** The product of the device it names, for a recommendation whose device the home lacks. */
    var productId: String? = null
}
