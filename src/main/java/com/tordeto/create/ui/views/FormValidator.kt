package com.tordeto.create.ui.views

/**
 * A rule that a form field's text must follow.
 */
abstract class FormValidator {
    abstract fun validate(text: String?): Boolean
}
