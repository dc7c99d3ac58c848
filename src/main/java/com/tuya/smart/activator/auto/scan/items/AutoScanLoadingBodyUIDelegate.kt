/*
 * Registers the searching row: AutoScanLoadingUIBean items get the
 * activator_auto_scan_searching_body_item layout and an AutoScanLoadingBodyViewHolder. Binding
 * ignores the bean's content and only restarts the holder's rotation. No operator is supplied.
 */
package com.tuya.smart.activator.auto.scan.items

import android.content.Context
import android.view.View

import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator

class AutoScanLoadingBodyUIDelegate(context: Context)
    : BaseUIDelegate<AutoScanLoadingUIBean, AutoScanLoadingBodyViewHolder>(context) {
    override fun isUIItemBeanYouT(dataSource: IUIItemBean): Boolean {
        return dataSource is AutoScanLoadingUIBean
    }

    override fun getLayoutResId(): Int {
        return R.layout.activator_auto_scan_searching_body_item
    }

    override fun updateViewHolder(uiViewHolder: AutoScanLoadingBodyViewHolder?, dataSource: AutoScanLoadingUIBean?) {
        // The bean is never read, so even a null bean restarts the animation.
        uiViewHolder?.update()
    }

    override fun generateViewHolder(UIContentView: View): AutoScanLoadingBodyViewHolder {
        return AutoScanLoadingBodyViewHolder(UIContentView)
    }

    override fun generateOperator(): IOperator<AutoScanLoadingBodyViewHolder>? {
        return null
    }

}
