// Stands in for the vendor stencil's tablet helper: whether the app runs in the tablet layout (a screen at least 600 dp wide).
package com.tuyasmart.stencil.utils

import android.content.res.Resources

object PadUtil {
    @JvmStatic
    fun isPad(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
}
