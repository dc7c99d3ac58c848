// Stands in for the vendor pairing bundle's UI kit: a vertical layout whose first child (the top view) can
// be folded away; it tells its listener when the top view is hidden and when a fold starts and stops.
package com.tuya.smart.activator.ui.kit.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class StickyTopLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var mListener: OnScrollStatusListener? = null

    interface OnScrollStatusListener {
        fun onScrollStop()
        fun onScrolling()
        fun isTopHidden()
    }

    init {
        orientation = VERTICAL
    }

    fun setScrollStateListener(listener: OnScrollStatusListener) {
        mListener = listener
    }

    /** Shows or folds the top view over [duration] ms. */
    fun setTopViewVisable(visible: Boolean, duration: Int) {
        val top = getChildAt(0) ?: return
        mListener?.onScrolling()
        top.animate().alpha(if (visible) 1f else 0f).setDuration(duration.toLong()).withEndAction {
            top.visibility = if (visible) View.VISIBLE else View.GONE
            mListener?.onScrollStop()
            if (!visible) mListener?.isTopHidden()
        }.start()
    }
}
