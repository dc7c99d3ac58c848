package com.tordeto.create.ui.recipes.detail

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Leading margin span that draws a bullet character, indented by [leadWidth], on the first line of a paragraph.
 */
internal class BulletIndentSpan(
    private val leadWidth: Int,
    private val gapWidth: Int
) : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean) = leadWidth + gapWidth

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        l: Layout?
    ) {
        // Bullets go only on a paragraph's first line; an empty line (start == end) gets no
        // bullet.
        if (first && start != end) {
            val style = p.style
            p.style = Paint.Style.FILL

            val bulletText = "•"
            val textWidth = p.measureText(bulletText)
            // Centres the bullet leadWidth from x in the paragraph direction; e.g. leadWidth 20 and a
            // bullet 8 px wide draw it from x + 16 left to right.
            val newX = x + dir * leadWidth - textWidth / 2

            c.drawText(bulletText, newX, baseline.toFloat(), p)
            // Restores the caller's paint style so later text drawing is not forced to FILL.
            p.style = style
        }
    }
}
