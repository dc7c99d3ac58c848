/*
 * Adds spacing around grid cells in a RecyclerView laid out by a GridLayoutManager, splitting
 * horizontal spacing across spans so that columns stay even. With includeEdge the outer edges also
 * get spacing; otherwise only the gaps between cells do.
 */
package com.tordeto.create.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // This cast throws if the layout manager is not a GridLayoutManager.
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        val position = parent.getChildAdapterPosition(view)
        val spanSize = (parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(position)
        val spanIndex = (parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanIndex(position, spanCount)
        val itemCount = parent.adapter?.itemCount ?: 0

        // A single-span cell is in the last row when the next row's first position is past the
        // last item; wider cells compare span group indices instead.
        val lastRow = if (spanSize == 1) position + spanCount - spanIndex > itemCount - 1
        else (parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanGroupIndex(position, spanCount) ==
            (parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)
        val firstRow = (parent.layoutManager as GridLayoutManager)
            .spanSizeLookup.getSpanGroupIndex(position, spanCount) == 0

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: the columns get left/right 30/10, 20/20 and
            // 10/30, so every gap and every edge totals 30.
            outRect.left = horizontalSpacing - spanIndex * horizontalSpacing / spanCount
            outRect.right = (spanIndex + spanSize) * horizontalSpacing / spanCount

            outRect.top = verticalSpacing
            outRect.bottom = if (lastRow) verticalSpacing else 0
        } else {
            outRect.left = spanIndex * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (spanIndex + spanSize) * horizontalSpacing / spanCount
            outRect.top = if (!firstRow) verticalSpacing else 0
        }
    }

}
