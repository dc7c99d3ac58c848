// Stand-in for the vendor scene SDK's condition model, with the members the compiled code uses.
package com.tuya.smart.scene.model.condition

class SceneCondition(
    var entityType: Int = 0,
    var condType: Int? = null,
    var expr: List<Any?> = emptyList(),
    var extraInfo: ConditionExtraInfo? = null
)
