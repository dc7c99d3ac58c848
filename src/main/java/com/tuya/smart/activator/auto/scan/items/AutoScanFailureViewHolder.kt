/*
 * Fills the failure row from an AutoScanErrorItemUIBean and routes its two taps, on the help text
 * and the retry button, to the OnAutoScanFailureItemAction stored by setFailureClickAction. Views
 * are looked up by id on each update instead of being cached. Optional texts are overwritten only
 * when the bean carries them, so a null field keeps whatever the layout or an earlier bind showed.
 */
package com.tuya.smart.activator.auto.scan.items

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder

class AutoScanFailureViewHolder(itemView: View): AbsTextViewHolder<AutoScanErrorItemUIBean>(itemView) {
    private var mFailureItemAction: OnAutoScanFailureItemAction? = null

    override fun update(bean: AutoScanErrorItemUIBean) {
        super.update(bean)
        itemView.findViewById<TextView>(R.id.tvTitle).text = bean.text

        bean.actionText?.let {
            itemView.findViewById<TextView>(R.id.btnRetry).text = it
        }

        bean.helpText?.let {
            itemView.findViewById<TextView>(R.id.tvHelpContent).text = it
        }

        // The glyph is applied together with its font: whenever warningIcUnicode is non-null, the
        // typeface is loaded from the asset path in iconFont.
        bean.warningIcUnicode?.let {
            itemView.findViewById<TextView>(R.id.ivSearchTimeoutIcon).typeface =
                    Typeface.createFromAsset(itemView.context.assets, bean.iconFont)
            itemView.findViewById<TextView>(R.id.ivSearchTimeoutIcon).text = it
        }

        // Both click lambdas read mFailureItemAction at tap time, so a listener set after update
        // still receives the clicks.
        itemView.findViewById<TextView>(R.id.tvHelpContent).setOnClickListener {
            mFailureItemAction?.onHelpTextClicked()
        }

        itemView.findViewById<TextView>(R.id.btnRetry).setOnClickListener {
            mFailureItemAction?.onActionButtonClicked()
        }
    }

    fun setFailureClickAction(failureClickAction: OnAutoScanFailureItemAction) {
        mFailureItemAction = failureClickAction
    }
}
