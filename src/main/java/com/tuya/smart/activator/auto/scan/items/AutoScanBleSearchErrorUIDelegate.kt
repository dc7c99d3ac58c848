/*
 * Renders a search-failure list item for AutoScanBleFailureUIBean beans and binds a retry click
 * through an operator. The list framework asks this delegate for the layout, the view holder and
 * the operator; the action listener given by setItemActionClickListener is read only when the
 * operator runs, so it must be set before that point to take effect.
 */
package com.tuya.smart.activator.auto.scan.items

import android.content.Context
import android.view.View
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator

class AutoScanBleSearchErrorUIDelegate(context: Context) : BaseUIDelegate<AutoScanBleFailureUIBean, BleSearchFailureViewHolder>(context) {
    private var mActionListener: OnAutoScanFailureItemAction? = null
    /**
     * If no listener has been set when the operator runs, no retry action is bound to the holder.
     */
    private val mOperator = IOperator<BleSearchFailureViewHolder> { mActionListener?.let { bind -> it.setRetryClickAction(bind) } }

    override fun isUIItemBeanYouT(bean: IUIItemBean?): Boolean {
        return bean is AutoScanBleFailureUIBean
    }

    override fun getLayoutResId(): Int {
        return R.layout.activator_auto_scan_ble_failure_item
    }

    override fun updateViewHolder(viewHolder: BleSearchFailureViewHolder?, dataBean: AutoScanBleFailureUIBean?) {
        if (dataBean != null && viewHolder != null) {
            viewHolder.update(dataBean)
        }
    }

    override fun generateViewHolder(view: View?): BleSearchFailureViewHolder {
        // A null view throws a NullPointerException here.
        return BleSearchFailureViewHolder(view!!)
    }

    override fun generateOperator(): IOperator<BleSearchFailureViewHolder> {
        return mOperator
    }

    fun setItemActionClickListener(listener: OnAutoScanFailureItemAction) {
        mActionListener = listener
    }
}
