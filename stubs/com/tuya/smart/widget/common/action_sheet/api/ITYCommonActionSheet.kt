// Stands in for the vendor common widgets: the action sheet as its callbacks see it.
package com.tuya.smart.widget.common.action_sheet.api

interface ITYCommonActionSheet {
    fun dismiss()

    /** A choice of an option (its index and text) in the sheet. */
    fun interface OnSelectListener {
        fun onSelect(actionSheet: ITYCommonActionSheet, index: Int, option: CharSequence)
    }
}
