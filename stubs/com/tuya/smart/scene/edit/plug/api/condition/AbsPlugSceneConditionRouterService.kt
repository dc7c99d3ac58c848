// Stand-in for the scene bundle's plug-in condition router service: a vendor-registered service
// under this name would open the condition screens in place of the bundle's default router.
package com.tuya.smart.scene.edit.plug.api.condition

import com.tuya.smart.api.service.MicroService

abstract class AbsPlugSceneConditionRouterService : MicroService()
