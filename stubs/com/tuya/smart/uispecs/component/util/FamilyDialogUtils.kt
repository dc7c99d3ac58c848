// Stands in for the vendor UI kit's dialogs: a single-choice list with confirm and cancel buttons;
// confirm hands the chosen row's index to the listener.
package com.tuya.smart.uispecs.component.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context

object FamilyDialogUtils {
    interface SingleChooseConfirmAndCancelListener {
        fun onConfirm(data: Any?): Boolean
        fun onCancel(data: Any?): Boolean
        fun onChoose(data: Any?)
    }

    @JvmStatic
    fun showSingleChooseDialog(
        context: Context,
        @Suppress("UNUSED_PARAMETER") subTitle: String?,
        title: String?,
        items: Array<String>,
        checked: Int,
        confirm: String?,
        cancel: String?,
        @Suppress("UNUSED_PARAMETER") cancelable: Boolean,
        @Suppress("UNUSED_PARAMETER") outsideCancelable: Boolean,
        listener: SingleChooseConfirmAndCancelListener?
    ): Dialog? {
        var chosen = checked
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(items, checked) { _, which -> chosen = which; listener?.onChoose(which) }
            .setPositiveButton(confirm) { _, _ -> if (chosen >= 0) listener?.onConfirm(chosen) }
            .setNegativeButton(cancel) { _, _ -> listener?.onCancel(null) }
            .show()
    }

    /** A dialog with the caller's view; OK runs [confirm]. */
    fun showBottomCustomDialog(context: Context, title: String?, message: String?, view: android.view.View, confirm: () -> Unit): Dialog? =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ -> confirm() }
            .show()

    interface ConfirmAndCancelListener {
        fun onConfirmClick()
        fun onCancelClick()
    }

    /** A message with one button; the button (or cancelling the dialog) tells the listener. */
    @JvmStatic
    fun showConfirmDialog(context: Context, title: String?, message: String?, confirm: String?, listener: ConfirmAndCancelListener?): Dialog? =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(confirm) { _, _ -> listener?.onConfirmClick() }
            .setOnCancelListener { listener?.onCancelClick() }
            .show()

    /** A message with confirm and cancel buttons. */
    @JvmStatic
    fun showConfirmAndCancelDialog(context: Context, title: String?, message: String?, confirm: String?, cancel: String?,
                                   listener: ConfirmAndCancelListener?): Dialog? =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(confirm) { _, _ -> listener?.onConfirmClick() }
            .setNegativeButton(cancel) { _, _ -> listener?.onCancelClick() }
            .setOnCancelListener { listener?.onCancelClick() }
            .show()
}
