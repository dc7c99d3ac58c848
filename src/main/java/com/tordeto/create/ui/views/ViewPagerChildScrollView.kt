/*
 * A ScrollView for use inside a ViewPager2 page that keeps the pager from taking its gestures
 * while it scrolls. On a handled ACTION_DOWN it asks viewPagerParent to stop intercepting touches.
 * onOverScrolled records whether vertical scrolling was clamped at the top. A later handled move
 * then lets the pager intercept again. With viewPagerParent left null, none of this happens.
 */
package com.tordeto.create.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView
import androidx.viewpager2.widget.ViewPager2

class ViewPagerChildScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    var viewPagerParent: ViewPager2? = null

    private var clampedY: Boolean = false

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val value = super.onTouchEvent(ev)
        // Only events that ScrollView itself consumed change the pager's interception.
        if (value) {
            val parent = parent
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    clampedY = false
                    viewPagerParent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (clampedY && parent != null) {
                        viewPagerParent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return value
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Only a clamp at or above the top counts; a clamp at the bottom clears the flag.
        this.clampedY = scrollY <= 0 && clampedY
    }
}
