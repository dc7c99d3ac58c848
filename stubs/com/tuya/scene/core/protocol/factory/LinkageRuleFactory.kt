// Stand-in for the vendor scene SDK's rule factory: creators of conditions and actions by type
// name, registered by the app's own factory.
package com.tuya.scene.core.protocol.factory

import com.tuya.scene.core.protocol.b.IActionBuilder
import com.tuya.scene.core.protocol.b.IConditionBuilder

fun interface RuleCreator<B> {
    fun create(builder: B): Any?
}

class RuleCreatorRegistry<B> {
    private val creators = HashMap<String, RuleCreator<B>>()

    fun register(type: String, creator: RuleCreator<B>) {
        creators[type] = creator
    }

    fun getByType(type: String): RuleCreator<B>? = creators[type]
}

abstract class LinkageRuleFactory {
    val conditionFactory = RuleCreatorRegistry<IConditionBuilder>()
    val actionFactory = RuleCreatorRegistry<IActionBuilder>()
}
