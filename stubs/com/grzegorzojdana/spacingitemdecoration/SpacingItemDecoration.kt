// Stand-in for com.grzegorzojdana.spacingitemdecoration (not served): a fixed gap between list items.
package com.grzegorzojdana.spacingitemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The gap between two neighbouring items, in pixels. */
class Spacing(val px: Int)

/**
 * Puts [spacing] before every item but the first, along the layout manager's orientation (left for a
 * horizontal list, top otherwise).
 */
class SpacingItemDecoration(val spacing: Spacing) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) <= 0) return
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) outRect.left = spacing.px else outRect.top = spacing.px
    }
}
