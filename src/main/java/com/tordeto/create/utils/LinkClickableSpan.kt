/*
 * Makes the first occurrence of a text inside a SpannableString clickable, running a callback on
 * click and drawing it in the selectedBlue color without an underline.
 */
package com.tordeto.create.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ikohs.home.R

/**
 * Text clickable callback interceptor
 */
class LinkClickableSpan(private val onClicked: () -> Unit): ClickableSpan() {
    /**
     * This function set the [LinkClickableSpan] when it found the [searchText] inside the
     * [spannableString] content
     */
    fun applyTo(spannableString: SpannableString, searchText: String) {
        val startIndex = spannableString.indexOf(searchText)
        // If the text is absent, the string is left unchanged.
        if(startIndex == -1)
            return

        // Exclusive flags keep text inserted at either end outside the link.
        spannableString.setSpan(this, startIndex,
            startIndex + searchText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    override fun onClick(widget: View) {
        onClicked()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = ResourcesWrapper.getColor(
            R.color.selectedBlue
        )
    }
}
