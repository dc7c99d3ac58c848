/*
 * Reports whether the user administers the currently selected home, returning false when the
 * family service is missing or the current home id is 0.
 */
package com.tuya.smart.homepage.common.block

import com.tuya.smart.api.MicroContext
import com.tuya.smart.commonbiz.api.family.AbsFamilyService

fun isFamilyAdmin(): Boolean {
    val service = MicroContext.findServiceByInterface(AbsFamilyService::class.java.name) as AbsFamilyService?
    if (service == null){
        return false
    }
    val currentHomeId = service.currentHomeId
    if (currentHomeId == 0L) {
        return false
    }
    return service.homeProxy.isHomeAdmin(currentHomeId)
}
