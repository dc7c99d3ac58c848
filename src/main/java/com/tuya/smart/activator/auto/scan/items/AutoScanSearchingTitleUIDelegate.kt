/*
 * Binds SearchingTitleBean list items to SearchingTitleViewHolder rows and sends taps on a row's
 * title to one callback that the owner sets. A single shared operator gives every holder the same
 * click listener. That listener reads the callback only when a tap happens, so a callback set
 * after rows already exist still takes effect.
 */
package com.tuya.smart.activator.auto.scan.items

import android.content.Context
import android.view.View
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator

class AutoScanSearchingTitleUIDelegate(context: Context) : BaseUIDelegate<SearchingTitleBean, SearchingTitleViewHolder>(context) {

    private val mOperator = IOperator<SearchingTitleViewHolder> {
        it.setHighlightTextClickListener(mDefaultRichTextClickListener)
    }

    private var mHighlightTextClickCallback: (() -> Unit)? = null

    /**
     * If setHighlightTextClickListener has not been called yet, a tap does nothing.
     */
    private val mDefaultRichTextClickListener = View.OnClickListener {
       mHighlightTextClickCallback?.invoke()
    }

    override fun isUIItemBeanYouT(bean: IUIItemBean?): Boolean = bean is SearchingTitleBean

    override fun getLayoutResId(): Int = R.layout.activator_auto_scan_searching_title

    override fun updateViewHolder(
        viewHolder: SearchingTitleViewHolder?,
        dataBean: SearchingTitleBean?
    ) {
        // A null bean or holder skips the update and leaves the row as it was.
        if (dataBean != null && viewHolder != null) {
            viewHolder.update(dataBean)
        }
    }

    override fun generateViewHolder(view: View): SearchingTitleViewHolder = SearchingTitleViewHolder(view)

    override fun generateOperator(): IOperator<SearchingTitleViewHolder> = mOperator

    fun setHighlightTextClickListener(clickListener: () -> Unit) {
        mHighlightTextClickCallback = clickListener
    }
}
