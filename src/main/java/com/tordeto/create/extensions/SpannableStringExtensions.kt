/*
 * Marks every match of a regular expression in a spannable string with an image span drawn from a
 * drawable resource.
 */
package com.tordeto.create.extensions

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan

fun SpannableString.replace(context: Context, code: String, byImage: Int): SpannableString {
    val matcher = Regex(code)

    // range.last is inclusive, so adding one gives the exclusive end that setSpan expects.
    matcher.findAll(this).forEach {
        setSpan(
            ImageSpan(context, byImage),
            it.range.first,
            it.range.last + 1,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

    return this
}
