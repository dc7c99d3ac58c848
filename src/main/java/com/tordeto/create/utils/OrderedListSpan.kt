package com.tordeto.create.utils

import android.content.res.Resources
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import android.widget.TextView

/**
 * Hanging indent for numbered lines ("1. Open the app"): the wrapped lines of such a paragraph
 * start under its text, not under its number.
 */
object OrderedListSpan {
    private val numberPrefix = Regex("""^\d+[.)]\s+""", RegexOption.MULTILINE)

    fun applyTo(textView: TextView) {
        val text = SpannableString(textView.text)
        applyTo(text, textView.paint)
        textView.text = text
    }

    /** Measured with a 14sp paint, as no view is at hand. */
    fun applyTo(text: Spannable) = applyTo(text, Paint().apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics)
    })

    private fun applyTo(text: Spannable, paint: Paint) {
        numberPrefix.findAll(text).forEach { match ->
            val end = text.indexOf('\n', match.range.first).let { if (it < 0) text.length else it + 1 }
            val indent = paint.measureText(match.value).toInt()
            text.setSpan(LeadingMarginSpan.Standard(0, indent), match.range.first, end, Spanned.SPAN_PARAGRAPH)
        }
    }
}
