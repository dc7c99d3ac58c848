/*
 * Accepts names of 1 to 31 characters that contain no digits and none of the listed symbols.
 */
package com.tordeto.create.ui.views

class NameValidator : FormValidator() {
    override fun validate(text: String?): Boolean {
        return if ( text != null && text.length in 1..31)  {
            // Check if the text matches the regex pattern
            val regexNoNumericAndSpecialCharacters = "^[^0-9!<>,;?=+()@#\"°{}_\$%:]+\$"

            // Example: "Anne-Marie" passes and "Anne2" fails.
            Regex(regexNoNumericAndSpecialCharacters).matches(text)
        } else {
            false
        }
    }
}
