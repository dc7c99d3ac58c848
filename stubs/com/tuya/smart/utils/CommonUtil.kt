// Stands in for the vendor utilities: colours the status bar (dark icons on a light colour).
package com.tuya.smart.utils

import android.app.Activity
import android.view.View

object CommonUtil {
    @JvmStatic
    fun initSystemBarColor(activity: Activity, color: Int, @Suppress("UNUSED_PARAMETER") fitsSystemWindows: Boolean, isLight: Boolean) {
        activity.window.statusBarColor = color
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (isLight) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
