// Stands in for the scene bundle's tablet helper (absent from the repo): whether the app runs in the
// tablet layout (a screen at least 600dp wide) and the popup widths it uses there.
package com.tuya.smart.scene.business.util

import android.app.Activity

object PadWrapperUtil {
    fun isPadMode(): Boolean =
        android.content.res.Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    /** The popup width in pixels (half the screen width) for the tablet layout. */
    fun getPadPopupSizeSpec(activity: Activity): IntArray =
        intArrayOf(activity.resources.displayMetrics.widthPixels / 2)
}
