// Stands in for the vendor stencil kit: whether the app runs on a tablet (smallest width 600dp or more).
package com.tuyasmart.stencil.utils

import android.content.res.Resources

object PadUtil {
    @JvmStatic
    fun isPad(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
}
