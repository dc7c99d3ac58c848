// Stands in for the vendor scene bundle's exposure helper (absent from the repo): tells the
// listener each time an item of a linear or grid list comes into view or leaves it (on layout
// and on scroll).
package com.tuya.smart.scene.business.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ExposeUtil<T> {
    private val visible = mutableSetOf<Int>()

    fun setRecyclerItemExposeListener(recyclerView: RecyclerView, listener: OnItemExposeListener) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                check(recyclerView, listener)
            }
        })
        recyclerView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> check(recyclerView, listener) }
    }

    private fun check(recyclerView: RecyclerView, listener: OnItemExposeListener) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        val now = if (first == RecyclerView.NO_POSITION) emptySet() else (first..last).toSet()
        (visible - now).forEach { listener.onItemViewVisible(false, it) }
        (now - visible).forEach { listener.onItemViewVisible(true, it) }
        visible.clear()
        visible.addAll(now)
    }
}
