/*
 * getSize stretches the line's font metrics to the drawable's height around the middle of the text
 * and reports its width. draw then shifts the canvas so the drawable's centre lands on that same
 * middle.
 */
package com.tordeto.create.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * An ImageSpan drawn centred on the text line, whatever the font's ascent and descent.
 */
class VerticalAlignImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        fm?.let {
            val fontMetrics = paint.fontMetricsInt
            val fontHeight = fontMetrics.descent - fontMetrics.ascent
            // With ascent -20 and descent 6, fontHeight is 26 and center is -7 from the baseline,
            // so a 30px drawable sets ascent -22 and descent 8.
            val center = fontMetrics.ascent + fontHeight / 2
            it.ascent = center - bounds.height() / 2
            it.top = it.ascent
            it.descent = center + bounds.height() / 2
            it.bottom = it.descent
        }
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val fontMetrics = paint.fontMetricsInt
        val center = y + fontMetrics.ascent + (fontMetrics.descent - fontMetrics.ascent) / 2
        canvas.save()
        canvas.translate(x, (center - drawable.bounds.height() / 2).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
