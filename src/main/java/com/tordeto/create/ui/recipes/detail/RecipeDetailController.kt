package com.tordeto.create.ui.recipes.detail

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.TextAppearanceSpan
import androidx.annotation.FontRes
import androidx.annotation.StyleRes
import com.tordeto.create.ui.devices.pairing.wifi_tutorial.TypefaceSpanCompat
import com.tordeto.create.utils.ResourcesWrapper

/**
 * Applies the given font and size to the text appended by [configuration].
 */
fun SpannableStringBuilder.typeface(
    @FontRes fontId: Int,
    size: Int,
    configuration: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    // The spans are created before appending, and !! throws if getFont returns null.
    val spans = arrayOf(TypefaceSpanCompat(ResourcesWrapper.getFont(fontId)!!), AbsoluteSizeSpan(size))
    // The start is taken before appending, so the spans cover only the new text; e.g. length 5
    // plus "abc" gives 5..8.
    val start = this.length
    this.configuration()
    spans.forEach {
        // INCLUSIVE_EXCLUSIVE means text appended later at the end stays unstyled.
        setSpan(it, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    return this
}

/**
 * Applies the given text appearance style to the text appended by configuration.
 */
fun SpannableStringBuilder.textAppearance(
    context: Context,
    @StyleRes style: Int,
    configuration: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val spans = TextAppearanceSpan(context, style)
    val start = this.length
    this.configuration()
    setSpan(spans, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * Legacy mode separates block elements with blank lines.
 */
internal fun String.cleanHtml() =
    Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
