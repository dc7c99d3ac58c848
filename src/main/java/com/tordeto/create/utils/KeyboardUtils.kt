package com.tordeto.create.utils

import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    fun show(view: View) {
        // Focus moves to the view first; the keyboard is shown for the field that holds it.
        view.requestFocus()
        view.post {
            view.context
                .getSystemService(InputMethodManager::class.java)
                .showSoftInput(view.findFocus() ?: view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hide(view: View) {
        view.context
            .getSystemService(InputMethodManager::class.java)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
