// Stand-in for the vendor scene SDK's log of one scene execution: which scene, when, and whether it succeeded (1).
package com.tuya.smart.scene.model.log

data class ExecuteLogItem(
    var eventId: String? = null,
    var ruleId: String? = null,
    var ruleName: String? = null,
    var execTime: Long = 0,
    var execResult: Int = 0
)
