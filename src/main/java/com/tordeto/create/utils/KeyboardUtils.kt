package com.tordeto.create.utils

import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    fun show(view: View) {
        // Focus moves to the view first so the keyboard, once toggled open, types into it.
        view.requestFocus()
        view.context
            .getSystemService(InputMethodManager::class.java)
            .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hide(view: View) {
        view.context
            .getSystemService(InputMethodManager::class.java)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
