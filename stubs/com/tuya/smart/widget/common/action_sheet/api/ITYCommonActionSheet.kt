// Stands in for the vendor common widgets: the action sheet as its callbacks see it.
package com.tuya.smart.widget.common.action_sheet.api

interface ITYCommonActionSheet {
    fun dismiss()
}
