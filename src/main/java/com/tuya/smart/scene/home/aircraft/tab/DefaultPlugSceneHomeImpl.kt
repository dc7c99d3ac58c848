/*
 * Gives the scene home plug API three default containers for tabs, the drop-down and the empty
 * tab, each wrapped in a PlugSceneResponse. The containers hand back their input unchanged.
 */
package com.tuya.smart.scene.home.aircraft.tab

import com.tuya.smart.scene.list.plug.api.home.IPlugSceneHomeApi
import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneDropDownContainer
import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneTabContainer
import com.tuya.smart.scene.list.plug.api.home.protocol.ISceneTabEmptyContainer
import com.tuya.smart.scene.list.plug.api.servicehook.PlugSceneResponse

class DefaultPlugSceneHomeImpl : IPlugSceneHomeApi {

    /**
     * Each call builds a new container instance. These defaults hold no state.
     */
    override fun getSceneTabContainer(): PlugSceneResponse<ISceneTabContainer> {
        return PlugSceneResponse(DefaultSceneTabImpl())
    }

    override fun getSceneDropDownContainer(): PlugSceneResponse<ISceneDropDownContainer> {
        return PlugSceneResponse(DefaultSceneDropDownImpl())
    }

    override fun getSceneTabEmptyContainer(): PlugSceneResponse<ISceneTabEmptyContainer> {
        return PlugSceneResponse(DefaultSceneTabEmptyImpl())
    }
}
