/*
 * A ScrollView that reports when a touch drag starts and ends, and can settle on either end of a
 * given range. onTouchEvent sets isDragging from each touch action after ScrollView has handled
 * it. A change of that flag records the scroll position plus the fling target and speed read from
 * ScrollView's own scroller, then calls onScrollStateChanged 100 ms later on the main thread.
 * handleScroll does nothing while a drag is in progress.
 */
package com.tordeto.create.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.OverScroller
import android.widget.ScrollView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SnappingScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    var isDragging: Boolean = false
        private set(value) {
            if (field != value) {
                field = value
                // These values are captured when the flag flips, so the delayed callback gets them
                // as they were then, not as they are 100 ms later.
                val yInitial = scrollY
                val xInitial = scrollX
                val xFinal = scroller.finalX
                val yFinal = scroller.finalY
                val velocity = scroller.currVelocity

                MainScope().launch {
                    delay(100)
                    onScrollStateChanged?.invoke(value, xFinal, yFinal, xInitial, yInitial, velocity)
                }
            }
        }

    private var lastScrollX: Int = 0
    private var lastScrollY: Int = 0

    var onScrollStateChanged: ((
        dragging: Boolean, xFinal: Int, yFinal: Int, xInitial: Int, yInitial: Int, velocity: Float
    ) -> Unit)? = null

    // ScrollView keeps its OverScroller private; read it to know where a fling will end.
    private val scroller: OverScroller = ScrollView::class.java.getDeclaredField("mScroller").run {
        isAccessible = true
        get(this@SnappingScrollView) as OverScroller
    }

    /** After a drag, settles on the nearer end of [top]..[bottom] when the scroll stopped inside it. */
    fun handleScroll(top: Int, bottom: Int) {
        // Both range ends are excluded, so a scroll resting exactly on top or bottom is left
        // alone.
        if (isDragging || scrollY <= top || scrollY >= bottom) return
        // With top 0 and bottom 300, scrollY 100 gives 100 < 200 and goes to 0, while scrollY 200
        // goes to 300; a tie at 150 goes to bottom.
        smoothScrollTo(0, if (scrollY - top < bottom - scrollY) top else bottom)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_MOVE) {
            lastScrollX = scrollX
            lastScrollY = scrollY
        }

        val result = super.onTouchEvent(ev)
        // This runs after super, so on ACTION_UP any fling has already been started and the
        // scroller's final position is its target.
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> isDragging = true
            MotionEvent.ACTION_MOVE -> isDragging = true
            // Extra fingers going down or up leave the drag state unchanged; UP, CANCEL and other
            // actions end it.
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {}
            else -> isDragging = false
        }
        return result
    }
}
