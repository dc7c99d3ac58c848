/*
 * Maps null, empty or whitespace-only strings to null, otherwise the receiver.
 */
package com.tordeto.create.extensions

internal fun String?.nullIfBlank(): String? =
    if (isNullOrBlank()) null else this
