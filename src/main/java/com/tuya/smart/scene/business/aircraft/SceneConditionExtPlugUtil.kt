/*
 * Resolves the plug-in condition service through MicroContext once and exposes its condition list
 * container. The container is null when the service is absent or when its result matches that of
 * PlugSceneResponse(false).
 */
package com.tuya.smart.scene.business.aircraft

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.edit.plug.api.condition.AbsPlugSceneConditionService
import com.tuya.smart.scene.edit.plug.api.condition.protocol.IConditionListContainer
import com.tuya.smart.scene.edit.plug.api.servicehook.PlugSceneResponse

object SceneConditionExtPlugUtil {
    /**
     * Lazy and cached, so a failed lookup on first access is never retried.
     */
    private val mPlugSceneConditionService: AbsPlugSceneConditionService? by lazy {
        MicroContext.findServiceByInterface<AbsPlugSceneConditionService>(
                AbsPlugSceneConditionService::class.java.name
        ) as AbsPlugSceneConditionService?
    }

    // A result equal to that of PlugSceneResponse(false) means the service offers no container.
    val mConditionListContainer: IConditionListContainer? by lazy {
        mPlugSceneConditionService?.let {
            // getConditionListContainer is called a second time on the next line, and that second
            // result is the value that gets cast.
            if (it.getConditionListContainer().result != PlugSceneResponse<Any?>(false).result)
                it.getConditionListContainer().result as IConditionListContainer?
            else null
        }
    }

}
