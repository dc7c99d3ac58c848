// Stands in for the vendor pairing bundle's UI kit: a text view showing a text with one part of it
// highlighted (the part a click on the view stands for).
package com.tuya.smart.activator.ui.kit.widgets

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tuya.smart.theme.TyTheme

class EPromotionTitleTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setProtectTxt(text: String?, highlight: String?) {
        val full = text.orEmpty()
        val start = if (highlight.isNullOrEmpty()) -1 else full.indexOf(highlight)
        if (start < 0) {
            setText(full)
            return
        }
        val spannable = SpannableString(full)
        spannable.setSpan(ForegroundColorSpan(TyTheme.m4), start, start + highlight!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(spannable)
    }
}
