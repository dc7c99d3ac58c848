/*
 * Lays out found devices in a grid inside a non-scrolling RecyclerView, using a
 * SearchedDevGridStyleAdapter that the caller passes in. calculateLayoutDirection picks the span
 * count and orientation from the screen width and the item count. update applies that layout and
 * pushes the list into the adapter. Device taps go to the callback stored by
 * bindDevItemClickListener.
 */
package com.tuya.smart.activator.auto.scan.items

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.TYThemeUtil
import com.tuya.smart.activator.auto.scan.adapter.SearchedDevGridStyleAdapter
import com.tuya.smart.activator.auto.scan.widget.NeverVerticalScrollGridLayoutManager
import com.tuya.smart.activator.auto.ui.R
import com.tuya.smart.activator.core.kit.bean.TyActivatorScanDeviceBean
import com.tuya.smart.activator.ui.kit.utils.getScreenWidth
import com.tuya.smart.uispec.list.plug.text.AbsTextViewHolder

class AutoScanGridDevListViewHolder(itemView: View) : AbsTextViewHolder<AutoScanGridLayoutDevUIBean>(itemView) {

    private var mActionCallback: ((TyActivatorScanDeviceBean) -> Unit)? = null

    fun update(dataBean: AutoScanGridLayoutDevUIBean?, listAdapter: SearchedDevGridStyleAdapter) {
        super.update(dataBean)
        val rvDevList: RecyclerView = itemView.findViewById(R.id.rv_scan_dev_list)
        // A null bean or a null devList is shown as an empty grid.
        val list = dataBean?.devList ?: emptyList()
        with(calculateLayoutDirection(list.size)) {
            val (spanCount, orientation) = this
            val layoutManager = NeverVerticalScrollGridLayoutManager(itemView.context, spanCount)
            layoutManager.orientation = orientation
            rvDevList.layoutManager = layoutManager
            // The stored callback is read at tap time, so binding it after update still works.
            // Here this is the tapped device bean passed to the adapter's listener.
            listAdapter.setOnDevItemClickListener {
                mActionCallback?.invoke(this)
            }
            rvDevList.adapter = listAdapter
            listAdapter.updateData(list)
        }
    }

    /**
     * @return the pair of gridNum and orientation
     */
    private fun calculateLayoutDirection(itemCount: Int): Pair<Int, Int> {
        val layoutWidth = getScreenWidth()
        val contentViewWidth = TYThemeUtil.dp2px(itemView.context, 138).toFloat()
        // The grid holds as many 138 dp columns as the screen width allows, rounded down. If all
        // items fit in two rows, a vertical grid with that span count is used; otherwise two
        // horizontal spans are used. Example: a 1080 px screen at 3x density gives 1080 / 414 =
        // 2.6, so 2 columns. Then 4 items stay vertical and 5 switch to horizontal.
        val gridNum = (layoutWidth / contentViewWidth).toInt()
        return if (itemCount <= 2 * gridNum) {
            Pair(gridNum, RecyclerView.VERTICAL)
        } else {
            Pair(2, RecyclerView.HORIZONTAL)
        }
    }

    fun bindDevItemClickListener(callback: (device: TyActivatorScanDeviceBean) -> Unit) {
        mActionCallback = callback
    }
}
