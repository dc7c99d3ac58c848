// Stands in for the vendor pairing bundle's UI kit: what the auto scan shares with the entrance (the
// gateway chosen, the sticky bar's state and whether it is scrolling); type says which part changed.
package com.tuya.smart.activator.ui.kit.bean

data class AutoScanArgs(
    val type: Int,
    val gwId: String? = null,
    val gwName: String? = null,
    val state: StickyBarState? = null,
    val stickyBarScrolling: Boolean = false
) {
    /** The sticky bar's state, as the entrance reads it. */
    val stickyState: StickyBarState? get() = state
}
