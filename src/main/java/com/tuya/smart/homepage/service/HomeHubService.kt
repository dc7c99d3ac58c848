/*
 * Keeps named groups of hub items and, when a group is shown, either runs the one enabled item's
 * click listener directly or opens a popup list of the enabled items anchored to a view.
 * registerHubItem fills hubMap under a name and skips items whose uniqueId is already in that
 * group. showHub reads the group, filters it by isEnabled, and for two or more items builds a
 * PopupWindow holding a TYCommonListPopover whose option taps go through PopItemClickListener. On
 * a pad the popover is measured first to decide whether it fits below the anchor; otherwise it
 * always opens below.
 */
package com.tuya.smart.homepage.service

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.collection.ArrayMap
import androidx.core.view.ViewCompat
import com.tuya.smart.home.service.R
import com.tuya.smart.homepage.AbsHomeHubService
import com.tuya.smart.homepage.IHomeHubItem
import com.tuya.smart.homepage.getActivity
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.widget.common.popover.TYCommonListPopover
import com.tuyasmart.stencil.utils.PadUtil

internal class HomeHubService : AbsHomeHubService() {

    /**
     * Maps a group name to its items in registration order, and that order is also the order of
     * the popup options and of the indexes PopItemClickListener receives.
     */
    private val hubMap by lazy { ArrayMap<String, ArrayList<IHomeHubItem>>() }

    override fun registerHubItem(name: String, item: IHomeHubItem) {
        val items = hubMap[name]
        if (items == null) {
            hubMap[name] = arrayListOf(item)
        } else {
            // A duplicate uniqueId is ignored, so the first registered item with that id stays in
            // the group.
            if (items.contains { it.uniqueId() == item.uniqueId() }) {
                return
            }
            items.add(item)
        }
    }

    override fun showHub(context: Context, name: String, anchor: View) {
        val items = hubMap[name]?.filter {
            // 启用状态
            it.isEnabled
        }
        // The list is null for an unknown name and empty when no item is enabled; in both cases
        // nothing is shown or run.
        if (!items.isNullOrEmpty()) {
            if (items.size == 1) {
                // This path passes the anchor to the listener, while a tap in the popup passes
                // null.
                items[0].clickListener.onClick(anchor)
            } else {
                showHub(context, items, anchor)
            }
        }
    }

    override fun removeHubItems(name: String) {
        hubMap.remove(name)
    }

    override fun clear() {
        hubMap.clear()
    }

    private fun showHub(
        context: Context,
        items: List<IHomeHubItem>,
        anchorView: View,
    ) {
        // Without an Activity behind the context, no popup is shown.
        val activity = context.getActivity() ?: return
        val popupWindow = PopupWindow(context).apply {
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable())
            isFocusable = true
        }

        val decorView = activity.window.decorView
        val location = intArrayOf(0, 0)
        // location receives the anchor's top-left corner in window coordinates, and location[1] is
        // its top edge.
        anchorView.getLocationInWindow(location)

        val root = FrameLayout(context).apply {
            minimumWidth = context.resources.getDimensionPixelSize(R.dimen.dp_150)
        }
        val popover = TYCommonListPopover(context)
        popover.setArrowOrientation(0)
        popover.setItemClickListener(PopItemClickListener(popupWindow, items))
        val options = items.map { it.toOption(context) }
        popover.setOptions(options)
        ViewCompat.setBackgroundTintList(popover, ColorStateList.valueOf(TyTheme.b4))
        ViewCompat.setBackgroundTintMode(popover, PorterDuff.Mode.SRC_IN)
        // Example: decor height 2000, popover 300, anchor height 100 at top 1700 gives
        // 2000-300-100-1700 = -100, so the popover opens above with arrow orientation 1.
        val showBottom = if (PadUtil.isPad()) {
            measure(popover)
            // anchor view 底部距离屏幕底部
            decorView.height - popover.measuredHeight - anchorView.height - location[1] >=  0
        } else {
            true
        }
        if (!showBottom) {
            popover.setArrowOrientation(1)
        }
        val popCornerRadius = context.resources.getDimensionPixelSize(R.dimen.dp_12)
        val arrowWidth = context.resources.getDimensionPixelSize(R.dimen.dp_18)
        // The margin is the distance from the decor's right edge to the anchor's centre, less half
        // the arrow and the corner radius. Example: width 1080, anchor at x 980 and 80 wide gives
        // 1080-40-980 = 60 before those two subtractions.
        popover.setArrowRightMargin(decorView.width - anchorView.width / 2 - location[0] - arrowWidth / 2 - popCornerRadius)
        popover.setArrowDirection(2)

        root.addView(
            popover,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        popupWindow.contentView = root
        if (showBottom) {
            popupWindow.showAsDropDown(anchorView, 0, 0, 0)
        } else {
            measure(popupWindow.contentView)
            // The popup is aligned to the decor's right edge, with its bottom at the anchor's top,
            // shifted down by the status bar height.
            popupWindow.showAtLocation(activity.window.decorView, android.view.Gravity.NO_GRAVITY, decorView.width - popupWindow.contentView.measuredWidth, location[1] - popupWindow.contentView.measuredHeight + getStatusHeight(decorView as ViewGroup))
        }
    }

    /**
     * Scans only the direct children for android.R.id.statusBarBackground and returns that child's
     * height, or 0 when there are no children or no match.
     */
    private fun getStatusHeight(viewGroup: ViewGroup): Int {
        val childCount = viewGroup.getChildCount()
        var index = if (childCount > 0) 0 else -1
        while (index != -1) {
            val next = index + 1
            val childAt = viewGroup.getChildAt(index)
            if (childAt.getId() == android.R.id.statusBarBackground) {
                return childAt.getHeight()
            }
            index = if (next >= childCount) -1 else next
        }
        return 0
    }

    /**
     * The AT_MOST 9999 specs let the view measure at its wrap-content size, so measuredWidth and
     * measuredHeight can be read before it is shown.
     */
    private fun measure(popover: View) {
        popover.measure(
            View.MeasureSpec.makeMeasureSpec(9999, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(9999, View.MeasureSpec.AT_MOST)
        )
    }
}
