// Stands in for the vendor widget kit's tint helper: a copy of the drawable tinted with the colour.
package com.tuya.smart.widget.util

import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object TintDrawableUtil {
    fun tintDrawable(drawable: Drawable, color: Int): Drawable =
        DrawableCompat.wrap(drawable.mutate()).also { DrawableCompat.setTint(it, color) }
}
