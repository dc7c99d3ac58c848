/*
 * Accepts text whose length lies in the inclusive range, so null fails and 3..5 passes "abcd".
 */
package com.tordeto.create.ui.views

import kotlin.ranges.IntRange

class RangeValidator(private val range: IntRange): FormValidator() {
    override fun validate(text: String?): Boolean {
        return (text != null && range.contains(text.length))
    }
}
