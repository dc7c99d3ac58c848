/*
 * Renders device search result rows from AutoScanDeviceResultUIBean beans and routes the row's
 * action-button click to a View callback. The callback set through setActionClickListener is
 * picked up by the operator when it runs.
 */
package com.tuya.smart.activator.auto.scan.items

import android.content.Context
import android.view.View
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator

class AutoScanDevListUIDelegate(context: Context) : BaseUIDelegate<AutoScanDeviceResultUIBean, AutoScanDevResultViewHolder>(context) {

    private var mActionClickCallback: ((view: View) -> Unit)? = null

    /**
     * The holder gets a lambda that forwards the clicked view to the stored callback; when no
     * callback is set, the holder receives no listener.
     */
    private val mOperator = IOperator<AutoScanDevResultViewHolder> { holder ->
        mActionClickCallback?.let { holder.setActionButtonClickListener { view -> it(view) } }
    }


    override fun isUIItemBeanYouT(bean: IUIItemBean?): Boolean {
        return bean is AutoScanDeviceResultUIBean
    }

    override fun getLayoutResId(): Int {
        return R.layout.activator_auto_scan_dev_result_item
    }

    /**
     * dataBean is declared non-null here, while a null viewHolder is skipped.
     */
    override fun updateViewHolder(viewHolder: AutoScanDevResultViewHolder?, dataBean: AutoScanDeviceResultUIBean) {
        viewHolder?.let {
            it.update(dataBean)
        }
    }

    override fun generateViewHolder(view: View?): AutoScanDevResultViewHolder {
        return AutoScanDevResultViewHolder(checkNotNull(view))
    }

    override fun generateOperator(): IOperator<AutoScanDevResultViewHolder>? {
        return mOperator
    }

    fun setActionClickListener(clickListener: (action: View) -> Unit) {
        mActionClickCallback = clickListener
    }
}
