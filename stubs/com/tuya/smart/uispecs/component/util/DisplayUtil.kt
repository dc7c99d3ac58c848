// Stands in for the vendor UI kit's display helper: whether the screen is in landscape.
package com.tuya.smart.uispecs.component.util

import android.content.Context
import android.content.res.Configuration

object DisplayUtil {
    @JvmStatic
    fun isLandscape(context: Context?): Boolean =
        context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
