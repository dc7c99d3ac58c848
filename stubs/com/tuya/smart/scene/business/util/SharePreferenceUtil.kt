// Stands in for the scene bundle's preference helper (absent from the repo): the last list of
// recommendations for given devices, as JSON, kept in the app's preferences.
package com.tuya.smart.scene.business.util

import android.content.Context
import com.tuya.smart.api.MicroContext

object SharePreferenceUtil {
    private const val DEVICE_RECOMMEND_SCENE = "device_recommend_scene"

    private fun preferences() = MicroContext.getApplication().getSharedPreferences("scene_bundle", Context.MODE_PRIVATE)

    fun getDeviceRecommendScene(): String? = preferences().getString(DEVICE_RECOMMEND_SCENE, null)

    fun saveDeviceRecommendScene(json: String) = preferences().edit().putString(DEVICE_RECOMMEND_SCENE, json).apply()
}
