// Stands in for the home bundle's guide view: a dimmed layer over the activity's decor view that
// frames an anchor view, with an arrow and the caller's interaction view beside it; a click on the
// positive view (or, without one, on the layer) hides it and tells the callbacks.
package com.tuya.smart.homepage.mask

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

class GuideView private constructor(
    context: Context,
    val targetView: View,
    private val customView: View?,
    private val positiveView: View?,
    private val insideCircleHighlight: Boolean,
    private val arrowSrc: Int,
    private val xOffset: Int,
    private val yOffset: Int,
    private val direction: Direction,
    onPositiveClickListener: OnPositiveClickCallback?
) : FrameLayout(context) {

    enum class Direction { TOP, BOTTOM }

    interface OnPositiveClickCallback {
        fun onGuideViewClicked(clickedView: View)
    }

    private val callbacks = mutableListOf<OnPositiveClickCallback>()

    init {
        onPositiveClickListener?.let { callbacks.add(it) }
        setBackgroundColor(Color.argb(0x99, 0, 0, 0))
        isClickable = true
        val clickTarget = positiveView ?: this
        clickTarget.setOnClickListener { v ->
            hide()
            callbacks.toList().forEach { it.onGuideViewClicked(v) }
        }
    }

    fun addOnPositiveClickCallback(callback: OnPositiveClickCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    /** Adds this layer over the decor view of the anchor's activity, tagged with the layer it belongs to. */
    fun show(layer: GuideMaskLayer) {
        val decor = (context as Activity).window.decorView as ViewGroup
        if (parent != null) return
        tag = layer
        removeAllViews()
        val location = IntArray(2)
        targetView.getLocationInWindow(location)
        val highlight = View(context).apply {
            background = GradientDrawable().apply {
                shape = if (insideCircleHighlight) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
                setColor(Color.argb(0x40, 0xff, 0xff, 0xff))
                setStroke(2, Color.WHITE)
            }
        }
        addView(highlight, LayoutParams(targetView.width, targetView.height).apply {
            leftMargin = location[0]
            topMargin = location[1]
        })
        val below = direction == Direction.BOTTOM
        val arrow = ImageView(context)
        if (arrowSrc != 0) arrow.setImageResource(arrowSrc)
        val arrowSize = targetView.height.coerceAtLeast(1)
        val arrowTop = if (below) location[1] + targetView.height + yOffset else location[1] - arrowSize + yOffset
        addView(arrow, LayoutParams(arrowSize, arrowSize).apply {
            leftMargin = location[0]
            topMargin = arrowTop.coerceAtLeast(0)
        })
        customView?.let { cv ->
            (cv.parent as? ViewGroup)?.removeView(cv)
            addView(cv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin = (location[0] + xOffset).coerceAtLeast(0)
                if (below) topMargin = (arrowTop + arrowSize).coerceAtLeast(0)
                else {
                    topMargin = 0
                    bottomMargin = (decor.height - arrowTop).coerceAtLeast(0)
                    gravity = android.view.Gravity.BOTTOM or android.view.Gravity.START
                }
            })
        }
        decor.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun hide() {
        (parent as? ViewGroup)?.removeView(this)
    }

    class Builder(private val activity: Activity, val anchorView: View) {

        private var customView: View? = null
        private var positiveView: View? = null
        private var insideCircleHighlight = false
        private var arrowSrc = 0
        private var xOffset = 0
        private var yOffset = 0
        private var direction = Direction.BOTTOM
        var onPositiveClickListener: OnPositiveClickCallback? = null
            private set

        fun setCustomInteractionView(view: View) = apply { customView = view }

        fun setPositiveView(view: View?) = apply { positiveView = view }

        fun setInsideCircleHighlight(inside: Boolean) = apply { insideCircleHighlight = inside }

        fun setArrowSrc(res: Int) = apply { arrowSrc = res }

        fun setOffset(x: Int, y: Int) = apply { xOffset = x; yOffset = y }

        fun setOnPositiveClickListener(listener: OnPositiveClickCallback?) = apply { onPositiveClickListener = listener }

        fun setDirection(direction: Direction) = apply { this.direction = direction }

        fun build(): GuideView = GuideView(
            activity, anchorView, customView, positiveView, insideCircleHighlight,
            arrowSrc, xOffset, yOffset, direction, onPositiveClickListener
        )

        object DefaultConfig {
            fun with(activity: Activity, anchorView: View): Builder = Builder(activity, anchorView)
        }
    }
}
