// Stands in for the vendor scene bundle's service lookup: each service is the one registered under
// its class name in MicroContext's table.
package com.tuya.smart.scene.business.util

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.service.SceneConstructService

object MicroServiceUtil {
    fun getConstructService(): SceneConstructService? =
        MicroContext.findServiceByInterface(SceneConstructService::class.java.name)
}
