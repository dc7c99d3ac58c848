// Stands in for the scene bundle's map helper (absent from the repo): the location permissions,
// whether the host app gave a map screen (the scene scope's map class), and the phone's location
// as the host app gave it (the scene scope's coordinates), as (longitude, latitude) strings.
package com.tuya.smart.scene.business.util

import android.Manifest
import android.content.Context
import com.tuya.smart.scene.business.bean.SceneScope
import com.tuya.tyutils.typermission.TYPermission

object MapUtil {
    /** This app has no AMap (mainland China map) SDK. */
    val hasAMap: Boolean = false

    fun checkGeofencingPermission(context: Context): Boolean =
        TYPermission.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)

    @Suppress("UNUSED_PARAMETER")
    fun isSupportGeofence(context: Context): Boolean = true

    fun checkIfHasMap(): Boolean = SceneScope.getMapClazz() != null

    fun getLocation(callback: (String, String) -> Unit) {
        if (SceneScope.getLat() != 0.0 || SceneScope.getLng() != 0.0) {
            callback(SceneScope.getLng().toString(), SceneScope.getLat().toString())
        }
    }

    /** Reports whether the scene uses a geofence with the location permission given (to the analytics service). */
    fun reportPermissionAndLatlon(scene: com.tuya.smart.scene.model.NormalScene?, fromList: Boolean) {
        val geofence = scene?.conditions?.any { it.entityType == 10 } ?: return
        if (geofence) AnalysisUtil.eventMap("scene_geofence_permission", mapOf("fromList" to fromList))
    }
}
