// Stands in for the page-container kit's drag check (absent from the repo): the app bar can be
// dragged only while the scrolling view under it is at its top.
package com.tuya.smart.tydpcore.view

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class DistanceChecker(appBarLayout: AppBarLayout, scrollingView: View) {
    init {
        val params = appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
        if (params != null) {
            val behavior = params.behavior as? AppBarLayout.Behavior ?: AppBarLayout.Behavior().also { params.behavior = it }
            behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = !scrollingView.canScrollVertically(-1)
            })
        }
    }
}
