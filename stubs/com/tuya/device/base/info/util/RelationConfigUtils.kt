// Stands in for the device-edit bundle's relation config (absent from the repo): home management is
// supported when the family bundle's service is configured (standin/Bundles).
package com.tuya.device.base.info.util

import com.tuya.smart.api.service.MicroServiceManager
import com.tuya.smart.commonbiz.api.family.AbsFamilyService

object RelationConfigUtils {
    @JvmStatic
    fun isSupportHomeManager(): Boolean =
        MicroServiceManager.getInstance().findServiceByInterface<AbsFamilyService>(AbsFamilyService::class.java.name) != null
}
