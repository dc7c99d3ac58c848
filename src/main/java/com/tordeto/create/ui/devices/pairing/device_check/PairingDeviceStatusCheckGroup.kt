/*
 * Layout that collects the pairing checkboxes placed in it and relays their changes. Each checkbox
 * first calls onCheckStatusChange with its index and then onItemCheckStatusChanged, so listeners
 * set on onItemCheckStatusChange and onAllItemsChecked hear every toggle in that order.
 */
package com.tordeto.create.ui.devices.pairing.device_check

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children

class PairingDeviceStatusCheckGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    var allItemsChecked: Boolean = false
        private set

    val steps: List<PairingDeviceStatusCheckbox>
        get() = children.filterIsInstance<PairingDeviceStatusCheckbox>().toList()
    var onAllItemsChecked: ((Boolean) -> Unit)? = null
    var onItemCheckStatusChange: ((item: Int, checked: Boolean) -> Unit)? = null

    internal fun onCheckStatusChange(item: Int, checked: Boolean) {
        onItemCheckStatusChange?.invoke(item, checked)
    }

    internal fun onItemCheckStatusChanged() {
        // Recomputed over every checkbox on each change. With no checkbox children, all() yields
        // true.
        allItemsChecked = children.filterIsInstance<PairingDeviceStatusCheckbox>().all { it.isChecked }
        onAllItemsChecked?.invoke(allItemsChecked)
    }
}
