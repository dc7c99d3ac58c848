/*
 * Exposes optional scene-action and light-linkage containers supplied by plug-in services found
 * through MicroContext. Two private lazy service lookups feed four public lazy container
 * properties. Each container is read from its service on first access, compared with the result of
 * PlugSceneResponse(false), and then cast to its container interface. Every lookup and container
 * is computed at most once and then cached, so a null from an absent service or a refused
 * container is never retried.
 */
package com.tuya.smart.scene.business.aircraft

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.edit.plug.api.action.AbsPlugLightSceneLinkageService
import com.tuya.smart.scene.edit.plug.api.action.AbsPlugSceneActionService
import com.tuya.smart.scene.edit.plug.api.action.protocol.IActionLinkageListContainer
import com.tuya.smart.scene.edit.plug.api.action.protocol.IActionListContainer
import com.tuya.smart.scene.edit.plug.api.action.protocol.ILightSceneLinkageListContainer
import com.tuya.smart.scene.edit.plug.api.action.protocol.ISceneLinkedNameGetterContainer
import com.tuya.smart.scene.edit.plug.api.servicehook.PlugSceneResponse

object SceneActionExtPlugUtil {
    /**
     * Looked up by the interface's class name on first use. It is null when no implementation is
     * registered, which makes both action containers null.
     */
    private val mPlugSceneActionService: AbsPlugSceneActionService? by lazy {
        MicroContext.findServiceByInterface<AbsPlugSceneActionService>(
            AbsPlugSceneActionService::class.java.name
        ) as AbsPlugSceneActionService?
    }

    /**
     * This is the source for the light linkage and linked-name containers, so a null here makes
     * both of them null.
     */
    private val mPlugLightSceneLinkageService: AbsPlugLightSceneLinkageService? by lazy {
        MicroContext.findServiceByInterface<AbsPlugLightSceneLinkageService>(
            AbsPlugLightSceneLinkageService::class.java.name
        ) as AbsPlugLightSceneLinkageService?
    }

    // A result equal to that of PlugSceneResponse(false) means the service offers no container.
    val mActionListContainer: IActionListContainer? by lazy {
        // The service getter is called twice, once for the comparison and again for the value, so
        // the returned container comes from the second call.
        mPlugSceneActionService?.let { service ->
            if (service.getActionListContainer().result != PlugSceneResponse<Any?>(false).result) {
                service.getActionListContainer().result as IActionListContainer?
            } else null
        }
    }

    val mActionLinkageListContainer: IActionLinkageListContainer? by lazy {
        mPlugSceneActionService?.let { service ->
            if (service.geActionLinkageListContainer().result != PlugSceneResponse<Any?>(false).result) {
                service.geActionLinkageListContainer().result as IActionLinkageListContainer?
            } else null
        }
    }

    /**
     * This calls the same geActionLinkageListContainer getter name as mActionLinkageListContainer,
     * but on the light linkage service, and casts to the light-specific interface.
     */
    val mLightLinkageListContainer: ILightSceneLinkageListContainer? by lazy {
        mPlugLightSceneLinkageService?.let { service ->
            if (service.geActionLinkageListContainer().result != PlugSceneResponse<Any?>(false).result) {
                service.geActionLinkageListContainer().result as ILightSceneLinkageListContainer?
            } else null
        }
    }

    val lightLinkedNameGetterContainer: ISceneLinkedNameGetterContainer? by lazy {
        mPlugLightSceneLinkageService?.let { service ->
            if (service.getSceneLinkedNameGetterContainer().result != PlugSceneResponse<Any?>(false).result) {
                service.getSceneLinkedNameGetterContainer().result as ISceneLinkedNameGetterContainer?
            } else null
        }
    }

}
