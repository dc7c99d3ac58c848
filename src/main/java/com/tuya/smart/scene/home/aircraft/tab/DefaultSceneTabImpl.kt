/*
 * A tab container that passes the tab map through as is, cast to non-null values, with no tabs
 * added or dropped.
 */
package com.tuya.smart.scene.home.aircraft.tab

import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneTabContainer
import com.tuya.smart.scene.model.constant.SceneType

class DefaultSceneTabImpl : ISceneTabContainer{

    override fun homeTabs(map: Map<SceneType, Map<String, Any?>>): Map<SceneType, Map<String, Any>> {
        return map as Map<SceneType, Map<String, Any>>
    }
}
