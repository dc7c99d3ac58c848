package com.tordeto.create.ui.views

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt

/**
 * Fades the app bar's background in to [color] while the content scrolls up under it: clear at the
 * top, fully coloured once the content has moved by the app bar's height.
 */
class AlphaOnLiftHelper(private val appBar: View, @ColorInt private val color: Int) {

    fun setOnScrollListener(scrollView: View) {
        update(scrollView.scrollY)
        scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ -> update(scrollY) }
    }

    private fun update(scrollY: Int) {
        val range = appBar.height.takeIf { it > 0 } ?: 1
        val fraction = scrollY.coerceIn(0, range).toFloat() / range
        appBar.setBackgroundColor(Color.argb((Color.alpha(color) * fraction).toInt(), Color.red(color), Color.green(color), Color.blue(color)))
    }
}
