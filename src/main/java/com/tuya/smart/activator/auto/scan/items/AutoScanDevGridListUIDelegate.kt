/*
 * Shows searched devices as a grid item whose inner list is drawn by a
 * SearchedDevGridStyleAdapter. The list framework gets the layout, holder and operator from here,
 * and the operator binds the device click callback when it runs. Only delegates built with the
 * two-argument constructor have an adapter.
 */
package com.tuya.smart.activator.auto.scan.items

import android.content.Context
import android.view.View
import com.tuya.smart.activator.auto.scan.adapter.SearchedDevGridStyleAdapter
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.uispec.list.bean.IUIItemBean
import com.tuya.smart.uispec.list.delegate.BaseUIDelegate
import com.tuya.smart.uispec.list.operate.IOperator

/**
 * A delegate built with only a Context keeps mGridListAdapter null.
 */
class AutoScanDevGridListUIDelegate(context: Context) :
    BaseUIDelegate<AutoScanGridLayoutDevUIBean, AutoScanGridDevListViewHolder>(context) {
    private var mActionClickCallback: ((item: TyActivatorScanDeviceBean) -> Unit)? = null
    private var mGridListAdapter: SearchedDevGridStyleAdapter? = null

    /**
     * The callback is read when the operator runs, so a callback set before that point is bound to
     * the holder, and nothing is bound while it is null.
     */
    private val mOperator = IOperator<AutoScanGridDevListViewHolder> {
        mActionClickCallback?.let { bind -> it.bindDevItemClickListener(bind) }
    }

    constructor(context: Context, listAdapter: SearchedDevGridStyleAdapter) : this(context) {
        mGridListAdapter = listAdapter
    }

    override fun isUIItemBeanYouT(bean: IUIItemBean?): Boolean {
        return bean is AutoScanGridLayoutDevUIBean
    }

    override fun getLayoutResId(): Int {
        return R.layout.activator_auto_scan_grid_layout
    }

    override fun updateViewHolder(viewHolder: AutoScanGridDevListViewHolder?, dataBean: AutoScanGridLayoutDevUIBean?) {
        if (dataBean != null && viewHolder != null) {
            // Throws IllegalStateException when no adapter was supplied through the secondary
            // constructor.
            viewHolder.update(dataBean, checkNotNull(mGridListAdapter))
        }
    }

    override fun generateViewHolder(view: View?): AutoScanGridDevListViewHolder {
        // A null view fails here with IllegalStateException.
        return AutoScanGridDevListViewHolder(checkNotNull(view))
    }

    override fun generateOperator(): IOperator<AutoScanGridDevListViewHolder>? {
        return mOperator
    }

    fun setDevItemClickListener(clickListener: (item: TyActivatorScanDeviceBean) -> Unit) {
        mActionClickCallback = clickListener
    }
}
