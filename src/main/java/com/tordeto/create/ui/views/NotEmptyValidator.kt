/*
 * Rejects null, empty and whitespace-only text; any text with a non-whitespace character passes.
 */
package com.tordeto.create.ui.views

class NotEmptyValidator : FormValidator() {
    override fun validate(text: String?): Boolean {
        return if (text == null || text.isBlank()) {
            false
        } else {
            true
        }
    }
}
