// Stands in for the scene bundle's geofence helper, which registers the home's geofence
// conditions with the phone after the scenes are reloaded. The phone under the stand-in has no
// geofencing service, so there is nothing to register.
package com.tuya.smart.scene.repository.util

import com.tuya.smart.scene.api.ISceneService

object GeofenceUtil {
    @Suppress("UNUSED_PARAMETER")
    fun resetGeofence(sceneService: ISceneService) {}
}
