// Stands in for the scene bundle's UI helper (absent from the repo): the system bar colour, toasts
// and the confirm, tint and custom-view dialogs (platform alert dialogs).
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Toast

object UIUtil {
    fun initSystemBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showConfirmDialog(
        activity: Context,
        title: String?,
        messageText: String? = null,
        okText: Int = android.R.string.ok,
        cancelText: Int = android.R.string.cancel,
        okListener: (() -> Unit)? = null,
        cancelListener: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(messageText)
            .setPositiveButton(okText) { _, _ -> okListener?.invoke() }
            .setNegativeButton(if (cancelText == 0) android.R.string.cancel else cancelText) { _, _ -> cancelListener?.invoke() }
            .show()
    }

    fun showTintDialog(
        activity: Context,
        title: String?,
        messageText: String? = null,
        okText: Int = android.R.string.ok,
        okListener: (() -> Unit)? = null
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(messageText)
            .setPositiveButton(okText) { _, _ -> okListener?.invoke() }
            .show()
    }

    fun showCustomViewTintDialog(context: Context, view: View, okListener: () -> Unit) {
        AlertDialog.Builder(context)
            .setView(view)
            .setPositiveButton(android.R.string.ok) { _, _ -> okListener() }
            .show()
    }

    fun transparentSystemBar(activity: Activity) {
        activity.window.statusBarColor = android.graphics.Color.TRANSPARENT
    }

    /** The form the scene sort screen calls: a confirmation whose OK runs [confirmCallback]. */
    fun showConfirmDialog(activity: Context, title: String?, messageText: String?, confirmCallback: () -> Unit) =
        showConfirmDialog(activity, title, messageText, okListener = confirmCallback)

    /** The screen's height in pixels, in the property and the getter form the editor's dialogs use. */
    val screenHeight: Int
        @JvmName("screenHeightPixels") get() = android.content.res.Resources.getSystem().displayMetrics.heightPixels

    fun getScreenHeight(): Int = screenHeight

    /** Runs [onClick] on a click of [view], ignoring clicks within half a second of the last. */
    fun preventRepeatedClick(view: View, onClick: () -> Unit) {
        var last = 0L
        view.setOnClickListener {
            val now = android.os.SystemClock.elapsedRealtime()
            if (now - last >= 500) {
                last = now
                onClick()
            }
        }
    }

    /** Density-independent pixels to pixels on the context's display. */
    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** A toast in the given style (the platform toast shows the text alone). */
    fun showToast(context: Context, message: String?, style: com.tuya.smart.widget.common.toast.api.TYCommonToastStyleEnum) =
        showToast(context, message)

    /** dp to px for a fractional dp (the scene grids' spacing). */
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
