package com.tordeto.create.ui.recipes.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setOnItemScrollListener(listener: (Int, Int) -> Unit) {
    this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Reports -1 for both positions when the layout manager is not a LinearLayoutManager,
            // and also when nothing is visible.
            listener.invoke(
                (this@setOnItemScrollListener.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1,
                (this@setOnItemScrollListener.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
            )
        }
    })
}

/**
 * The same snap mode is used on both axes; the call does nothing when no layout manager is
 * attached.
 */
fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getVerticalSnapPreference(): Int = snapMode
        override fun getHorizontalSnapPreference(): Int = snapMode
    }
    smoothScroller.targetPosition = position
    this.layoutManager?.startSmoothScroll(smoothScroller)
}
