package com.tordeto.create.ui.views

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.ikohs.home.R
import com.tordeto.create.data.api.common.responses.APIResponseError

/**
 * Shows an error in a dialog: message when given, else the server's text of an APIResponseError,
 * else the generic error text. With tryAgainAction a retry button runs it. Without a context
 * nothing is shown.
 */
object ErrorPresenter {
    fun present(
        error: Throwable? = null,
        context: Context?,
        message: String? = null,
        tryAgainAction: (() -> Unit)? = null
    ) {
        context ?: return
        val text = message ?: (error as? APIResponseError)?.message
            ?: context.getString(R.string.create_alert_generic_error_message)
        AlertDialog.Builder(context)
            .setTitle(R.string.create_alert_generic_error_title)
            .setMessage(text)
            .setPositiveButton(R.string.create_action_ok, null)
            .apply { tryAgainAction?.let { action -> setNegativeButton(R.string.create_action_retry) { _, _ -> action() } } }
            .show()
    }
}
