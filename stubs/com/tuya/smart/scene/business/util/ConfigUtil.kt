// Stands in for the vendor scene bundle's app configuration: whether geofences offer the inside
// and outside modes besides arrive and leave (StandInStore.geofenceInsideOutside).
package com.tuya.smart.scene.business.util

import com.tuya.smart.standin.StandInStore

object ConfigUtil {
    fun isSupportGeoInSideAndOutSide(): Boolean = StandInStore.get().geofenceInsideOutside
}
