/*
 * Fills a BLE search failure row from an AutoScanBleFailureUIBean: the title, an optional retry
 * label, optional help text and an optional icon-font glyph. When helpText appears inside
 * helperFullText, that part of the full text becomes a clickable span. Taps on the span and on the
 * retry button both go to the OnAutoScanFailureItemAction set through setRetryClickAction. The
 * action is read at click time, so it can be set after update.
 */
package com.tuya.smart.activator.auto.scan.items

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder

class BleSearchFailureViewHolder(itemView: View) :
    AbsTextViewHolder<AutoScanBleFailureUIBean>(itemView) {

    private val helpClickableSpan: HelpClickableSpan by lazy { HelpClickableSpan(this) }

    var mFailureClickAction: OnAutoScanFailureItemAction? = null

    override fun update(bean: AutoScanBleFailureUIBean) {
        super.update(bean)
        itemView.findViewById<TextView>(R.id.tvTitle).text = bean.text

        // A null actionText or helpText leaves the text the view already showed.
        bean.actionText?.let {
            itemView.findViewById<TextView>(R.id.btnRetry).text = it
        }
        bean.helpText?.let {
            itemView.findViewById<TextView>(R.id.tvSubtitle).text = it
        }

        // The icon font is loaded from assets only when a glyph is present.
        bean.warningIcUnicode?.let {
            itemView.findViewById<TextView>(R.id.ivBleSearchErrorIcon).typeface =
                Typeface.createFromAsset(itemView.context.assets, bean.iconFont)
            itemView.findViewById<TextView>(R.id.ivBleSearchErrorIcon).setText(it)
        }
        itemView.findViewById<TextView>(R.id.btnRetry).setOnClickListener {
            mFailureClickAction?.onActionButtonClicked()
        }
        applyHelpText(bean)
    }

    fun setRetryClickAction(listener: OnAutoScanFailureItemAction) {
        mFailureClickAction = listener
    }

    private fun applyHelpText(data: AutoScanBleFailureUIBean) {
        // Example: helperFullText "Need help? View guide" with helpText "View guide" puts the span
        // from 11 to 21. If the full text does not contain helpText, tvSubtitle keeps the plain
        // helpText set in update.
        if (TextUtils.isEmpty(data.helperFullText) || TextUtils.isEmpty(data.helpText)) {
            return
        }

        val fullText = data.helperFullText ?: return
        val contentText = data.helpText ?: return
        if (!fullText.contains(contentText)) {
            return
        }
        val firstIndex = fullText.indexOf(contentText)
        val string1 =
            SpannableString(fullText)
        string1.setSpan(
            helpClickableSpan,
            firstIndex,
            firstIndex + contentText.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // LinkMovementMethod lets the span receive taps, and the transparent highlight hides the
        // press colour.
        itemView.findViewById<TextView>(R.id.tvSubtitle).movementMethod =
            LinkMovementMethod.getInstance()
        itemView.findViewById<TextView>(R.id.tvSubtitle).highlightColor = Color.TRANSPARENT
        itemView.findViewById<TextView>(R.id.tvSubtitle).text = string1

    }
}
