// Stands in for the vendor pairing bundle's UI kit: the "timed out" message with a try-again button.
package com.tuya.smart.activator.ui.kit.viewutil

import android.app.Activity
import android.app.AlertDialog

object TimeoutPopupWindow {
    interface OnClickTimeoutListener {
        fun onClickTryAgain()
    }

    @JvmStatic
    fun show(activity: Activity, content: String, listener: OnClickTimeoutListener) {
        AlertDialog.Builder(activity)
            .setMessage(content)
            .setPositiveButton("Try again") { _, _ -> listener.onClickTryAgain() }
            .show()
    }
}
