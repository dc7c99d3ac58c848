/*
 * Shows the footer title and toggles its divider line from an AutoScanFooterBean.
 */
package com.tuya.smart.activator.auto.scan.items

import android.view.View
import android.widget.TextView

import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder

class AutoScanFooterViewHolder(itemView: View): AbsTextViewHolder<AutoScanFooterBean>(itemView) {
    override fun update(dataBean: AutoScanFooterBean?) {
        super.update(dataBean)
        dataBean?.text?.let {
            itemView.findViewById<TextView>(R.id.tvManualTitle).text = it
        }

        // showDivider is never null, so this let skips only when the bean itself is null. A false
        // value hides the line with GONE, which also frees its space.
        dataBean?.showDivider?.let {
            itemView.findViewById<View>(R.id.line_footer).visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
