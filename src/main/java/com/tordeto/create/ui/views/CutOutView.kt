package com.tordeto.create.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tordeto.create.utils.dpToPx

/**
 * A device card: a white rounded rectangle behind its children. With the cut-out shown, a round
 * notch is taken out of the top end corner, where the card's power button sits.
 */
class CutOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val path = Path()
    private val cutOut = Path()
    private var showCutOutArea = false

    init {
        setWillNotDraw(false)
    }

    fun setShowCutOutArea(show: Boolean) {
        showCutOutArea = show
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val corner = 16.dpToPx()
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), corner, corner, Path.Direction.CW)
        if (showCutOutArea) {
            val x = if (layoutDirection == LAYOUT_DIRECTION_RTL) 0f else width.toFloat()
            cutOut.reset()
            cutOut.addCircle(x, 0f, 28.dpToPx(), Path.Direction.CW)
            path.op(cutOut, Path.Op.DIFFERENCE)
        }
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
