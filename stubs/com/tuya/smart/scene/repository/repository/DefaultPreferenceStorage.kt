// Stand-in for the scene bundle's stored preferences (absent from the repo), kept in the
// stand-in's state (StandInStore.scenePreferences).
package com.tuya.smart.scene.repository.repository

import com.tuya.smart.scene.repository.api.PreferenceStorage
import com.tuya.smart.standin.StandInStore

class DefaultPreferenceStorage : PreferenceStorage {
    override var geofenceExplainShown: Boolean
        get() = read("geofence_explain_shown", false)
        set(value) = write("geofence_explain_shown", value)

    override var guideShown: Boolean
        get() = read("guide_shown", false)
        set(value) = write("guide_shown", value)

    override var dashboardRecommend: Boolean
        get() = read("dashboard_recommend", true)
        set(value) = write("dashboard_recommend", value)

    private fun read(key: String, default: Boolean): Boolean =
        synchronized(StandInStore.get()) { StandInStore.get().scenePreferences[key] ?: default }

    private fun write(key: String, value: Boolean) {
        synchronized(StandInStore.get()) { StandInStore.get().scenePreferences[key] = value }
    }
}
