// Stands in for the vendor UI kit's dialogs: a single-choice list with confirm and cancel buttons (confirm hands
// the chosen row's index to the listener), and confirm-or-cancel dialogs.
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

    /** The same with the platform's OK and Cancel buttons. */
    @JvmStatic
    fun showConfirmAndCancelDialog(context: Context, title: String?, message: String?, listener: ConfirmAndCancelListener?): Dialog? =
        showConfirmAndCancelDialog(context, title, message, context.getString(android.R.string.ok),
            context.getString(android.R.string.cancel), listener)

    interface SingleChooseListener {
        fun onChoose(index: Int)
        fun onCancelClick()
    }

    /** A list of choices; a click on one hands its index to the listener. */
    @JvmStatic
    fun showChooseDialog(context: Context, title: String?, @Suppress("UNUSED_PARAMETER") message: String?, items: Array<String>,
                         cancelable: Boolean, listener: SingleChooseListener?): Dialog? =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(items) { _, which -> listener?.onChoose(which) }
            .setCancelable(cancelable)
            .setOnCancelListener { listener?.onCancelClick() }
            .show()

    /** A message with confirm and cancel buttons (an empty text leaves the button out); the listener hears which. */
    @JvmStatic
    fun showConfirmAndCancelDialog(
        context: Context,
        title: String?,
        message: String?,
        confirm: String?,
        cancel: String?,
        listener: com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener?
    ): Dialog? = showConfirmAndCancelDialog(context, title, message, confirm, cancel, true, listener)

    /** The same, with whether the dialog may be cancelled (a button with an empty text is not shown). */
    @JvmStatic
    fun showConfirmAndCancelDialog(
        context: Context,
        title: String?,
        message: String?,
        confirm: String?,
        cancel: String?,
        cancelable: Boolean,
        listener: com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener?
    ): Dialog? =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(confirm) { _, _ -> listener?.onConfirm(null) }
            .setNegativeButton(cancel) { _, _ -> listener?.onCancel(null) }
            .show()

    /** Told of a quick-control page's value as it is set, and of the changed pages' values when the dialog closes. */
    interface ConfirmReturnListener : com.tuya.smart.uispecs.component.dialog.IDialogListener {
        fun onStop(position: Int, data: Any?)

        fun onCancel(values: Map<Int, Any>)
    }
}
