// Stands in for the scene bundle's router helper (absent from the repo), over the host app's
// screens: the location map is the app's map screen that the scene bundle was given (the map
// provider; its pick comes back as the caller's activity result: lat, lng); the home-location map
// is the same screen, whose pick also becomes the home's location; the geofence map is the app's
// router target "map_geofence", whose result (lat, lng, radius, address) goes to the callback;
// the location permission is asked of the user and told back as the caller's activity result.
package com.tuya.smart.scene.business.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.scene.model.condition.ConditionExtraInfo
import com.tuya.smart.scene.ext.api.SceneExtProviderManager
import com.tuya.smart.standin.StandInStore

object RouterManager {
    private const val GEOFENCE_MAP = "map_geofence"
    private const val PERMISSION_GRANTED = "location_permission_granted"

    fun launchLocationMap(activity: Activity, requestCode: Int) {
        SceneExtProviderManager.getInstance().sceneMapProvider?.openMapActivity(activity) { longitude, latitude, _, _ ->
            deliverResult(activity, requestCode, Activity.RESULT_OK, Intent().putExtra("lat", latitude).putExtra("lng", longitude))
        }
    }

    fun launchFamilyUpdateMap(activity: Activity, requestCode: Int) {
        SceneExtProviderManager.getInstance().sceneMapProvider?.openMapActivity(activity) { longitude, latitude, city, _ ->
            StandInStore.get().homes[RelationUtil.getRelationId()]?.let {
                it.lat = latitude
                it.lon = longitude
                it.geoName = city
            }
            deliverResult(activity, requestCode, Activity.RESULT_OK, Intent().putExtra("lat", latitude).putExtra("lng", longitude))
        }
    }

    /** Opens the geofence map on the home's place; [callback] takes (address, lat, lng, radius). */
    @Suppress("UNUSED_PARAMETER")
    fun launchGeofencingMap(
        activity: Activity,
        callback: (String?, Double?, Double?, Int?) -> Unit,
        extraInfo: ConditionExtraInfo?
    ) {
        val registry = (activity as ComponentActivity).activityResultRegistry
        val key = "scene_$GEOFENCE_MAP"
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = registry.register(key, ActivityResultContracts.StartActivityForResult()) { result ->
            launcher?.unregister()
            val data = result.data ?: return@register
            if (!data.hasExtra("lat")) return@register
            callback(
                data.getStringExtra("address"),
                data.getDoubleExtra("lat", 0.0),
                data.getDoubleExtra("lng", 0.0),
                data.getIntExtra("radius", 0)
            )
        }
        val params = Bundle()
        if (RelationUtil.getHomeLat() != 0.0 || RelationUtil.getHomeLon() != 0.0) {
            params.putDouble("lat", RelationUtil.getHomeLat())
            params.putDouble("lng", RelationUtil.getHomeLon())
        }
        // The map answers the activity under this request code, which the registry hands to the
        // callback above.
        val requestCode = requestCodeOf(registry, key) ?: return
        UrlRouter.execute(UrlRouter.makeBuilder(activity, GEOFENCE_MAP, params).setRequestCode(requestCode))
    }

    fun launchGeoPermission(activity: Activity, requestCode: Int) {
        val registry = (activity as ComponentActivity).activityResultRegistry
        var launcher: ActivityResultLauncher<String>? = null
        launcher = registry.register("scene_geo_permission", ActivityResultContracts.RequestPermission()) { granted ->
            launcher?.unregister()
            deliverResult(activity, requestCode, Activity.RESULT_OK, Intent().putExtra(PERMISSION_GRANTED, granted))
        }
        launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** The request code the registry gave [key] (the registry lists its keys and codes in its saved state). */
    private fun requestCodeOf(registry: ActivityResultRegistry, key: String): Int? {
        val state = Bundle().also { registry.onSaveInstanceState(it) }
        val lists = state.keySet().mapNotNull { state.get(it) as? ArrayList<*> }
        val keys = lists.firstOrNull { it.contains(key) } ?: return null
        val codes = lists.firstOrNull { list -> list.size == keys.size && list.all { it is Int } } ?: return null
        return codes[keys.indexOf(key)] as Int
    }

    /** Hands a result to the activity as if a screen it started for [requestCode] answered. */
    private fun deliverResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent) {
        Activity::class.java
            .getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java)
            .apply { isAccessible = true }
            .invoke(activity, requestCode, resultCode, data)
    }

    /** Opens the user's profile (the host app's router target "personal_info"). */
    fun launchPersonInfo(context: android.content.Context) {
        UrlRouter.execute(UrlRouter.makeBuilder(context, "personal_info"))
    }

    /** The host's home page on its scene tab (route "home", tab "scene"); a host without that target opens nothing. */
    fun launchSceneTab(context: android.content.Context) {
        UrlRouter.execute(UrlRouter.makeBuilder(context, "home", Bundle().apply { putString("tab", "scene") }))
    }
}
