// Stands in for the scene bundle's tablet helper (absent from the repo): whether the app runs in
// the tablet layout (a screen at least 600 dp wide) and the popup size used there.
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.res.Resources

object PadWrapperUtil {
    val isPadMode: Boolean
        @JvmName("padMode") get() = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    fun isPadMode(): Boolean = isPadMode

    /** Width and height of a popup in the tablet layout: two thirds of the window's width, half its height. */
    fun getPadPopupSizeSpec(activity: Activity): IntArray {
        val metrics = activity.resources.displayMetrics
        return intArrayOf(metrics.widthPixels * 2 / 3, metrics.heightPixels / 2)
    }
}
