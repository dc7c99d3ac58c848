/*
 * Registers the footer row: AutoScanFooterBean items get the activator_auto_scan_footer layout and
 * are bound through AutoScanFooterViewHolder. No operator is supplied, so this delegate wires no
 * clicks for the footer.
 */
package com.tuya.smart.activator.auto.scan.items

import android.content.Context
import android.view.View

import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator

class AutoScanFooterUIDelegate(context: Context): BaseUIDelegate<AutoScanFooterBean, AutoScanFooterViewHolder>(context) {

    override fun isUIItemBeanYouT(dataSource: IUIItemBean): Boolean {
        return dataSource is AutoScanFooterBean
    }

    override fun getLayoutResId(): Int {
        return R.layout.activator_auto_scan_footer
    }

    override fun updateViewHolder(
            uiViewHolder: AutoScanFooterViewHolder?,
            dataSource: AutoScanFooterBean?
    ) {
        // A null bean is passed through, and the holder's own null checks then skip both the text
        // and the divider.
        uiViewHolder?.update(dataSource)
    }

    override fun generateViewHolder(UIContentView: View): AutoScanFooterViewHolder {
        return AutoScanFooterViewHolder(UIContentView)
    }

    override fun generateOperator(): IOperator<AutoScanFooterViewHolder>? {
        return null
    }
}
