// Stand-in for the scene bundle's rule factory (absent from the repo): registers the condition
// and action types the bundle builds by name (SceneBuildUtil's constants: timer, geofence, delay); each
// builder makes its rule.
package com.tuya.smart.scene.pedestal

import com.tuya.scene.core.protocol.factory.LinkageRuleFactory
import com.tuya.smart.scene.pedestal.utils.SceneBuildUtil

class SmartLifeLinkageRuleFactory : LinkageRuleFactory() {
    init {
        conditionFactory.register(SceneBuildUtil.CONDITION_TIMER) { it.build() }
        conditionFactory.register(SceneBuildUtil.CONDITION_GEO) { it.build() }
        actionFactory.register(SceneBuildUtil.ACTION_DELAY) { it.build() }
    }
}
