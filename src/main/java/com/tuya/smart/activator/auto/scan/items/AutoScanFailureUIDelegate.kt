/*
 * Plugs the failure row into the list framework. AutoScanErrorItemUIBean items are matched to the
 * activator_auto_scan_failure_item layout and bound through AutoScanFailureViewHolder. Click
 * handling goes from setItemActionClickListener into a stored listener. The operator returned by
 * generateOperator then hands that listener to each holder it is applied to.
 */
package com.tuya.smart.activator.auto.scan.items

import android.content.Context
import android.view.View

import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator

class AutoScanFailureUIDelegate(context: Context): BaseUIDelegate<AutoScanErrorItemUIBean, AutoScanFailureViewHolder>(context) {
    private var mActionListener: OnAutoScanFailureItemAction? = null

    override fun isUIItemBeanYouT(dataSource: IUIItemBean): Boolean {
        return dataSource is AutoScanErrorItemUIBean
    }

    override fun getLayoutResId(): Int {
        return R.layout.activator_auto_scan_failure_item
    }

    override fun updateViewHolder(
            uiViewHolder: AutoScanFailureViewHolder?,
            dataSource: AutoScanErrorItemUIBean?
    ) {
        // A null bean is skipped, and the holder keeps what it showed before.
        if (dataSource != null)
            uiViewHolder?.update(dataSource)
    }

    override fun generateViewHolder(UIContentView: View): AutoScanFailureViewHolder {
        return AutoScanFailureViewHolder(UIContentView)
    }

    /**
     * Every holder receives the same operator instance.
     */
    override fun generateOperator(): IOperator<AutoScanFailureViewHolder>? {
        return mOperator
    }

    fun setItemActionClickListener(itemActionClickListener: OnAutoScanFailureItemAction) {
        mActionListener = itemActionClickListener
    }

    /**
     * The operator reads mActionListener when it runs, not when it is created. The listener
     * therefore has to be set before the operator is applied to a holder; otherwise that holder
     * gets no callback.
     */
    private val mOperator = IOperator<AutoScanFailureViewHolder> {
        mActionListener?.run { it.setFailureClickAction(this) }
    }
}
