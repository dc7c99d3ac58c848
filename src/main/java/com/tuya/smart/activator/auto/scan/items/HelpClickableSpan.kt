/*
 * Clickable help-text span. A tap goes to the holder's current failure action, and the span is
 * drawn in theme colour m4 with no underline.
 */
package com.tuya.smart.activator.auto.scan.items

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tuya.smart.theme.TyTheme

class HelpClickableSpan(private val holder: BleSearchFailureViewHolder) : ClickableSpan() {

    override fun onClick(view: View) {
        holder.mFailureClickAction?.onHelpTextClicked()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = TyTheme.m4
        ds.isUnderlineText = false
    }
}
