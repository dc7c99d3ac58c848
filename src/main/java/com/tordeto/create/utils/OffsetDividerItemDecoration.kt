/*
 * Reserves a one-pixel strip after each item and paints that strip in the divider colour, inset
 * from the start edge by the offset and from both ends by the list's padding. getItemOffsets makes
 * the room and onDraw paints into it beneath the items.
 */
package com.tordeto.create.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * A one-pixel divider in dividerColor after every item but the last, kept offset dp away from the
 * start edge (the left for VERTICAL lists, the top for HORIZONTAL ones).
 */
class OffsetDividerItemDecoration(
    context: Context,
    private val orientation: Int,
    @ColorRes dividerColor: Int,
    offset: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, dividerColor) }
    private val offsetPx = offset.dpToPx()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom edge (vertical lists) or the right edge (horizontal lists) gets 1px,
        // which is exactly the strip onDraw fills.
        if (orientation == RecyclerView.VERTICAL) outRect.set(0, 0, 0, 1) else outRect.set(0, 0, 1, 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Walks the attached children, not adapter positions, and stops before the last child on
        // screen; for example, 5 visible children get 4 lines.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            if (orientation == RecyclerView.VERTICAL) {
                val y = child.bottom.toFloat()
                // Spans from the left padding plus the offset to the right padding, one pixel
                // tall, starting at the child's bottom.
                canvas.drawRect(parent.paddingLeft + offsetPx, y, (parent.width - parent.paddingRight).toFloat(), y + 1, paint)
            } else {
                val x = child.right.toFloat()
                canvas.drawRect(x, parent.paddingTop + offsetPx, x + 1, (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
