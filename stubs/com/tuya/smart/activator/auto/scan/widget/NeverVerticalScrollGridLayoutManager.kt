// Stands in for the vendor pairing bundle's auto-scan widgets: a grid that never scrolls vertically.
package com.tuya.smart.activator.auto.scan.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NeverVerticalScrollGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically(): Boolean = false
}
