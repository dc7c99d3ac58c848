/*
 * Draws the step number in the leading margin of a paragraph's first line. For example, with
 * leadWidth 40, gapWidth 16 and number 3, the text is indented 56 px. The label "3." is centred 40
 * px from x: to the right in left-to-right text (dir 1), to the left in right-to-left text.
 */
package com.tordeto.create.ui.recipes.detail

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * Like [BulletIndentSpan], but draws the step [number] ("3.") centred on [leadWidth] on the first line.
 */
internal class NumberIndentSpan(
    private val leadWidth: Int,
    private val gapWidth: Int,
    private val number: Int
) : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean) = leadWidth + gapWidth

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int, first: Boolean, l: Layout?
    ) {
        // Lines after the first, and empty paragraphs, get the margin but no number.
        if (first && start != end) {
            val label = "$number."
            c.drawText(label, x + dir * leadWidth - p.measureText(label) / 2, baseline.toFloat(), p)
        }
    }
}
