// Stand-in for the vendor scene SDK's rule-builder contracts: a builder holds a rule's fields and
// builds the condition or action from them.
package com.tuya.scene.core.protocol.b

import com.tuya.scene.core.bean.ActionBase
import com.tuya.scene.core.bean.ConditionBase

interface IConditionBuilder {
    fun build(): ConditionBase
}

interface IActionBuilder {
    fun build(): ActionBase
}
