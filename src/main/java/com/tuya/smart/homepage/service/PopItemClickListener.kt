/*
 * Dismisses the hub popup when an option is tapped, then runs the matching item's click listener
 * with a null view.
 */
package com.tuya.smart.homepage.service

import android.widget.PopupWindow
import com.tuya.smart.homepage.IHomeHubItem
import com.tuya.smart.widget.common.popover.ITYCommonPopoverItemListener

internal class PopItemClickListener(private val popupWindow: PopupWindow, private val list: List<IHomeHubItem>) :
    ITYCommonPopoverItemListener {
    override fun onItemClick(index: Int, option: String) {
        popupWindow.dismiss()
        // The index lines up because the options were mapped from this same list in order.
        val homeHubItem = list[index]
        homeHubItem.clickListener.onClick(null)
    }
}
