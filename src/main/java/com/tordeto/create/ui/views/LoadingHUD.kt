/*
 * Shows and hides one app-wide progress dialog, with an optional message, a cancel flag and a
 * display delay. The object holds the current dialog and any pending delayed-show job as shared
 * state. While a dialog is held, show returns at once. hide cancels the pending job, then
 * dismisses and clears the dialog. Both calls move their work to the main thread when called from
 * another thread.
 */
package com.tordeto.create.ui.views

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.ikohs.home.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent

private val isMainThread get() = Looper.myLooper() == Looper.getMainLooper()

object LoadingHUD : KoinComponent {

    // Non-null from the moment show builds a dialog until internalHide runs; it is the guard that
    // turns repeated show calls into no-ops.
    private var dialogAndContents: DialogAndContents? = null
    // Set only on the delayed path of show; hide cancels it so a pending delayed show does not
    // appear after hide.
    private var showingJob: Job? = null

    data class DialogAndContents(val dialog: Dialog, val contents: View)

    private fun createDialog(context: Context, isCancelable: Boolean): DialogAndContents {
        val contents = View.inflate(context, R.layout.dialog_progress, null)
        val dialog = Dialog(context)
        dialog.setCancelable(isCancelable)
        dialog.setContentView(contents)
        return DialogAndContents(dialog = dialog, contents = contents)
    }

    fun show(context: Context, text: String? = null, isCancelable: Boolean = false, delay: Long = 0L) {
        // Returns unchanged while a dialog is held, even if the text, cancel flag or delay differ.
        if (dialogAndContents != null) {
            return
        }
        // From another thread the whole call is repeated on the main thread, so the guard above is
        // checked again there.
        if (!isMainThread) {
            MainScope().launch {
                show(context, text, isCancelable, delay)
            }
            return
        }
        val dialogAndContents = createDialog(context, isCancelable)
        // Stored before the dialog is shown or the delay starts, so a second show during the delay
        // is ignored and hide can still dismiss it.
        LoadingHUD.dialogAndContents = dialogAndContents
        val contents = dialogAndContents.contents
        val loadingHudTextView =  contents.findViewById<TextView>(R.id.loadingHudTextView)
        if (text != null) {
            loadingHudTextView?.text = text
            loadingHudTextView?.visibility = View.VISIBLE
        } else {
            loadingHudTextView?.visibility = View.GONE
        }
        if (delay == 0L) {
            if (isMainThread) {
                dialogAndContents.dialog.show()
            } else {
                MainScope().launch {
                    dialogAndContents.dialog.show()
                }
            }
        } else {
            // Example: delay = 500 waits 500 ms on a background dispatcher, then shows the dialog
            // on the main thread.
            showingJob =
                GlobalScope.launch { // Show the dialog on the main thread after the given delay
                    delay(delay)
                    launch(Dispatchers.Main) {
                        dialogAndContents.dialog.show()
                    }
                }
        }
    }

    fun hide() {
        showingJob?.cancel()
        showingJob = null
        if (isMainThread) {
            internalHide()
        } else {
            MainScope().launch {
                internalHide()
            }
        }
    }

    internal fun internalHide() {
        // Dismiss failures are swallowed so the field is still cleared and the next show can build
        // a new dialog.
        runCatching {
            dialogAndContents?.dialog?.dismiss()
        }
        dialogAndContents = null
    }

}
