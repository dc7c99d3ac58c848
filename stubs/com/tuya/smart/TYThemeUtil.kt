// Stands in for the vendor theme helper: dp to pixels on the context's display.
package com.tuya.smart

import android.content.Context

object TYThemeUtil {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dp2px(context, dp.toFloat())
}
