// Stands in for the vendor scene bundle's app configuration: whether geofences offer the inside
// and outside modes besides arrive and leave (StandInStore.geofenceInsideOutside).
package com.tuya.smart.scene.business.util

import androidx.fragment.app.Fragment
import com.tuya.smart.api.MicroContext
import com.tuya.smart.homepage.mask.api.AbsGuideService
import com.tuya.smart.standin.StandInStore

object ConfigUtil {
    fun isSupportGeoInSideAndOutSide(): Boolean = StandInStore.get().geofenceInsideOutside

    /** Asks the home bundle's guide service to show the guide mask over the fragment's anchors. */
    fun requestGuideMask(fragment: Fragment) {
        MicroContext.findServiceByInterface<AbsGuideService>(AbsGuideService::class.java.name)
            ?.obtain(fragment)?.requestShowGuideMaskLayer()
    }
}
