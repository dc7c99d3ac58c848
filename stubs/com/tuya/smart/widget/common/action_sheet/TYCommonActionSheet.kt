// Stands in for the vendor common widgets: an action sheet, a list of options and a cancel button.
package com.tuya.smart.widget.common.action_sheet

import android.app.AlertDialog
import android.content.Context
import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet

class TYCommonActionSheet private constructor(private val dialog: AlertDialog) : ITYCommonActionSheet {
    override fun dismiss() = dialog.dismiss()

    class Builder(private val context: Context) {
        private var options: List<String> = emptyList()
        private var onOption: ((ITYCommonActionSheet, Int, String) -> Unit)? = null
        private var cancelText: String? = null
        private var onCancel: (() -> Unit)? = null

        fun setOptions(options: List<String>, onOption: (ITYCommonActionSheet, Int, String) -> Unit): Builder {
            this.options = options
            this.onOption = onOption
            return this
        }

        fun setCancelButton(text: String?, onCancel: () -> Unit): Builder {
            cancelText = text
            this.onCancel = onCancel
            return this
        }

        fun show(): TYCommonActionSheet {
            lateinit var sheet: TYCommonActionSheet
            // A tap on an option also dismisses the platform dialog, whatever the callback does,
            // and a null cancel text shows no cancel button.
            val dialog = AlertDialog.Builder(context)
                .setItems(options.toTypedArray()) { _, which -> onOption?.invoke(sheet, which, options[which]) }
                .setNegativeButton(cancelText) { _, _ -> onCancel?.invoke() }
                .create()
            sheet = TYCommonActionSheet(dialog)
            dialog.show()
            return sheet
        }

        fun setOptions(options: List<String>, listener: ITYCommonActionSheet.OnSelectListener): Builder {
            this.options = options
            onOption = { sheet, index, option -> listener.onSelect(sheet, index, option) }
            return this
        }
    }
}
