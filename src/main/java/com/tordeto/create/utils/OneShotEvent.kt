package com.tordeto.create.utils

/**
 * A value handed out once, like ConsumableError: consume returns it the first time and null after.
 */
class OneShotEvent<T>(private var value: T? = null) {
    fun consume(): T? {
        val value = this.value
        this.value = null
        return value
    }
}
