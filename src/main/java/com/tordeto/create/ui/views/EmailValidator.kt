package com.tordeto.create.ui.views

import android.util.Patterns

class EmailValidator : FormValidator() {
    override fun validate(text: String?): Boolean {
        // Null, blank and malformed addresses fail.
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
    }
}
