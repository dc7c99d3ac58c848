// Stands in for the vendor widget kit's list popover: a row per option (icon and title); a click on
// a row tells the listener its index and title.
package com.tuya.smart.widget.common.popover

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.tuya.smart.widget.common.popover.option.TYCommonPopoverOption

class TYCommonListPopover @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: ITYCommonPopoverItemListener? = null

    init {
        orientation = VERTICAL
    }

    fun setOptions(options: List<TYCommonPopoverOption>) {
        removeAllViews()
        options.forEachIndexed { index, option ->
            addView(TextView(context).apply {
                text = option.title
                setCompoundDrawablesWithIntrinsicBounds(option.icon?.drawable, null, null, null)
                compoundDrawablePadding = 16
                setPadding(32, 24, 32, 24)
                setOnClickListener { listener?.onItemClick(index, option.title) }
            })
        }
    }

    fun setItemClickListener(listener: ITYCommonPopoverItemListener?) {
        this.listener = listener
    }

    /** Where its arrow points (0 up, 1 down; the stand-in draws no arrow, it keeps the settings). */
    var arrowOrientation = 0
        private set
    var arrowRightMargin = 0
        private set
    var arrowDirection = 0
        private set

    fun setArrowOrientation(orientation: Int) {
        arrowOrientation = orientation
    }

    fun setArrowRightMargin(margin: Int) {
        arrowRightMargin = margin
    }

    fun setArrowDirection(direction: Int) {
        arrowDirection = direction
    }
}
