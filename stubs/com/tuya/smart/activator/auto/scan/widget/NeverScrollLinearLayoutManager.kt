// Stands in for the vendor pairing bundle's auto-scan widgets: a linear layout that never scrolls.
package com.tuya.smart.activator.auto.scan.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NeverScrollLinearLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {
    override fun canScrollHorizontally(): Boolean = false
    override fun canScrollVertically(): Boolean = false
}
