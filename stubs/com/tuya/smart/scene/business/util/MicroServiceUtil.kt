// Stands in for the vendor scene bundle's service lookup: each service is the one registered under
// its class name in MicroContext's table. The bundle calls some in both forms (x and getX()).
package com.tuya.smart.scene.business.util

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.service.SceneConditionService
import com.tuya.smart.scene.business.service.SceneConstructService
import com.tuya.smart.scene.business.service.SceneHomeService
import com.tuya.smart.scene.business.service.SceneRNRouterService

object MicroServiceUtil {
    fun getConstructService(): SceneConstructService? =
        MicroContext.findServiceByInterface(SceneConstructService::class.java.name)

    val homeService: SceneHomeService?
        get() = MicroContext.findServiceByInterface(SceneHomeService::class.java.name)

    /** The router service of the scripted scene panels; both names reach the one registered. */
    fun getRnRouterService(): SceneRNRouterService? =
        MicroContext.findServiceByInterface(SceneRNRouterService::class.java.name)

    fun getSceneRnRouterService(): SceneRNRouterService? = getRnRouterService()

    val rnRouterService: SceneRNRouterService?
        @JvmName("rnRouterService") get() = getRnRouterService()

    val sceneRnRouterService: SceneRNRouterService?
        @JvmName("sceneRnRouterService") get() = getRnRouterService()

    fun getConditionService(): SceneConditionService? =
        MicroContext.findServiceByInterface(SceneConditionService::class.java.name)

    val conditionService: SceneConditionService?
        @JvmName("conditionService") get() = getConditionService()

    fun getActionService(): com.tuya.smart.scene.business.service.SceneActionService? =
        MicroContext.findServiceByInterface(com.tuya.smart.scene.business.service.SceneActionService::class.java.name)

    val actionService: com.tuya.smart.scene.business.service.SceneActionService?
        @JvmName("actionService") get() = getActionService()

    fun getDeviceService(): com.tuya.smart.scene.business.service.SceneDeviceService? =
        MicroContext.findServiceByInterface(com.tuya.smart.scene.business.service.SceneDeviceService::class.java.name)

    val deviceService: com.tuya.smart.scene.business.service.SceneDeviceService?
        @JvmName("deviceService") get() = getDeviceService()

    fun getLogService(): com.tuya.smart.scene.business.service.SceneLogService? =
        MicroContext.findServiceByInterface(com.tuya.smart.scene.business.service.SceneLogService::class.java.name)

    val logService: com.tuya.smart.scene.business.service.SceneLogService?
        @JvmName("logService") get() = getLogService()

    val constructService: SceneConstructService?
        @JvmName("constructService") get() = getConstructService()

    fun getRecommendService(): com.tuya.smart.scene.business.service.SceneRecommendService? =
        MicroContext.findServiceByInterface(com.tuya.smart.scene.business.service.SceneRecommendService::class.java.name)

    val recommendService: com.tuya.smart.scene.business.service.SceneRecommendService?
        @JvmName("recommendService") get() = getRecommendService()
}
