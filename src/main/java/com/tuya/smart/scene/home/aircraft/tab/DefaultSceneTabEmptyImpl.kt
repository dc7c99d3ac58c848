/*
 * An empty-tab container that returns the source map unchanged, only cast to non-null value types,
 * with no entries filtered out.
 */
package com.tuya.smart.scene.home.aircraft.tab

import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneTabEmptyContainer
import com.tuya.smart.scene.model.constant.SceneType

class DefaultSceneTabEmptyImpl : ISceneTabEmptyContainer{

    override fun tabEmptyImageRes(mapSource: Map<SceneType, Map<String, Any?>>): Map<SceneType, Map<String, Any>> {
        return mapSource as Map<SceneType, Map<String, Any>>
    }
}
