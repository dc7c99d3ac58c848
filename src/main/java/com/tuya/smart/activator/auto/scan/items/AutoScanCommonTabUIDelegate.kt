/*
 * Renders the tab header rows of the auto-scan list from AutoScanTabBean beans. A single Clickable
 * instance supplies the operator given to the list framework and also holds the text-item click
 * listener. Because both calls go to that same object, a listener set through
 * setOnTabClickListener reaches the operator this delegate returns.
 */
package com.tuya.smart.activator.auto.scan.items

import android.content.Context
import android.view.View
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator
import com.tuya.smart.uispec.list.plug.text.OnTextItemClickListener
import com.tuya.smart.uispec.list.plug.text.clickable.Clickable
import com.tuya.smart.uispec.list.plug.text.clickable.IClickAble

/**
 * Common tab header
 */
class AutoScanCommonTabUIDelegate(context: Context) : BaseUIDelegate<AutoScanTabBean, AutoScanCommonTabViewHolder>(context) {

    /**
     * Shared by generateOperator and setOnTabClickListener, so the listener and the operator are
     * tied to the same object.
     */
    private val mClickAble: IClickAble = Clickable()

    override fun isUIItemBeanYouT(bean: IUIItemBean?): Boolean {
        return bean is AutoScanTabBean
    }

    override fun getLayoutResId(): Int {
        return R.layout.activator_auto_scan_common_tab_item
    }


    override fun updateViewHolder(viewHolder: AutoScanCommonTabViewHolder?, dataBean: AutoScanTabBean?) {
        if (dataBean != null && viewHolder != null) {
            viewHolder.update(dataBean)
        }
    }

    override fun generateViewHolder(view: View): AutoScanCommonTabViewHolder {
        return AutoScanCommonTabViewHolder(view)
    }

    override fun generateOperator(): IOperator<*> {

        // Hands the framework the Clickable's operator rather than building one here, so tab
        // clicks go to the listener stored in mClickAble.
        return mClickAble.generateOperator()
    }

    /**
     * Stores the listener in mClickAble, which makes it available to the operator returned by
     * generateOperator.
     */
    fun setOnTabClickListener(listener: OnTextItemClickListener) {
        mClickAble.setOnTextItemClickListener(listener)
    }

}
