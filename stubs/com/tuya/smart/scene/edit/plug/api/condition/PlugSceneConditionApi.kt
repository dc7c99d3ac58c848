// Stand-in for the vendor scene SDK's plug-in API of conditions: another bundle may serve extra
// condition kinds (a list container, protocol/IConditionListContainer) under AbsPlugSceneConditionService;
// none is registered here.
package com.tuya.smart.scene.edit.plug.api.condition

import com.tuya.smart.api.service.MicroService
import com.tuya.smart.scene.edit.plug.api.servicehook.PlugSceneResponse

abstract class AbsPlugSceneConditionService : MicroService() {
    abstract fun getConditionListContainer(): PlugSceneResponse<*>
}
