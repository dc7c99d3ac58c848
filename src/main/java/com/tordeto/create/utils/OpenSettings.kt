package com.tordeto.create.utils

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * Opens screens of the system settings.
 */
object OpenSettings {
    fun openWifiSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
}
