/*
 * A linear container that keeps at most one child version checkbox checked. Each checkbox calls
 * both internal hooks on every state change, first the per-index report and then the exclusivity
 * pass. The steps list is rebuilt from the current children on each read and skips any child that
 * is not a checkbox.
 */
package com.tordeto.create.ui.devices.pairing.device_version_selection

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.view.children

class PairingDeviceVersionSelectionCheckGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val steps: List<PairingDeviceVersionSelectionCheckbox> get() =
        children.filterIsInstance<PairingDeviceVersionSelectionCheckbox>().toList()
    var onlyOneItemChecked = false
        private set
    var onItemCheckStatusChange: ((Int, Boolean) -> Unit)? = null
    var onOnlyOneItemChecked: ((Boolean) -> Unit)? = null

    internal fun onCheckStatusChange(index: Int, item: PairingDeviceVersionSelectionCheckbox) {
        onItemCheckStatusChange?.invoke(index, item.isChecked)
    }

    internal fun onItemCheckStatusChanged(item: PairingDeviceVersionSelectionCheckbox) {
        if (item.isChecked) {
            // Each sibling's setter re-enters this method, so onOnlyOneItemChecked can fire
            // several times for one user click.
            steps.filter { it != item }.forEach {
                it.isChecked = false
            }
        }

        onlyOneItemChecked = steps.count { it.isChecked } == 1
        onOnlyOneItemChecked?.invoke(onlyOneItemChecked)
    }
}
