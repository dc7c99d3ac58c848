/*
 * Holds at most one error that consume() hands out once and then clears.
 */
package com.tordeto.create.utils

class ConsumableError(private var error: Throwable? = null) {
    fun hasError(): Boolean = error != null

    fun consume(): Throwable? {
        val error = this.error
        this.error = null
        return error
    }
}
