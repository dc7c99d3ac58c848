/*
 * Builds scene conditions and actions by type string through one SmartLifeLinkageRuleFactory
 * created when the object initializes. Each call looks up the creator for that type in the
 * factory's condition or action registry and hands it the caller's builder.
 */
package com.tuya.smart.scene.pedestal.utils

import com.tuya.scene.core.bean.ActionBase
import com.tuya.scene.core.bean.ConditionBase
import com.tuya.scene.core.protocol.b.IActionBuilder
import com.tuya.scene.core.protocol.b.IConditionBuilder
import com.tuya.scene.core.protocol.factory.LinkageRuleFactory
import com.tuya.smart.scene.pedestal.SmartLifeLinkageRuleFactory

object SceneBuildUtil {

    private var factory: LinkageRuleFactory

    const val CONDITION_TIMER = "timer"
    const val CONDITION_GEO = "geofence"

    const val ACTION_NOTIFY = "notifier" // 消息通知
    const val ACTION_DELAY = "delay" // 延迟
    const val ACTION_LINKAGE = "linkage" // 联动
    const val ACTION_DEVICE = "device" // 执行

    init {
        factory = SmartLifeLinkageRuleFactory()
    }

    fun buildCondition(type: String, conditionBuilder: IConditionBuilder): ConditionBase {
        // An unregistered type makes the safe call yield null, and the cast to the non-null type
        // then throws.
        return factory.conditionFactory.getByType(type)?.create(conditionBuilder) as ConditionBase
    }

    fun buildAction(type: String, actionBuilder: IActionBuilder): ActionBase {
        return factory.actionFactory.getByType(type)?.create(actionBuilder) as ActionBase
    }
}
