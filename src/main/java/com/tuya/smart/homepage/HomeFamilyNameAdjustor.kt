/*
 * A pre-draw listener that sets the right margin of a TYHomeNav so that it stops near the leftmost
 * visible view in views, leaving room for those views and any ActionMenuView widths. Each pass
 * compares the wanted margin with the current one and only reassigns layout params when it
 * differs. In that case it cancels the frame, so layout runs again with the new margin.
 */
package com.tuya.smart.homepage

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.ActionMenuView
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.uibizcomponents.home.nav.TYHomeNav

class HomeFamilyNameAdjustor(
    private val homeNav: TYHomeNav,
    private val views: List<View>
) : ViewTreeObserver.OnPreDrawListener {

    private val largeValue = 999999999

    private val base = homeNav.context.resources
        .getDimensionPixelSize(com.tuya.smart.homepage.toolbar.R.dimen.ty_theme_dimen_p4)

    override fun onPreDraw(): Boolean {
        if (homeNav.visibility != View.VISIBLE || homeNav.width <= 0 || homeNav.height <= 0) return true
        var left = largeValue
        var menuWidth = 0
        views.forEach {
            if (it.visibility == View.VISIBLE && it.width > 0 && it.height > 0) {
                left = Math.min(left, it.left)
            }
            if (it is ActionMenuView) {
                menuWidth += it.width
            }
        }
        if (left == largeValue) return true
        val params = (homeNav.layoutParams as ViewGroup.MarginLayoutParams)
        val parent = (homeNav.parent as View)
        // For example, a parent 1080 px wide, a leftmost view at 900, base 16 and no menu give a
        // margin of 196.
        val target: Int = parent.width - left + base - menuWidth
        if (params.rightMargin == target) {
            return true
        }
        params.rightMargin = target
        homeNav.layoutParams = params
        L.d("HomeFamilyNameAdjustor", "adjust margin")
        return false
    }
}
