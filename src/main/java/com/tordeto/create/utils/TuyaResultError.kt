/*
 * Wraps an error message in a Throwable so it can be thrown.
 */
package com.tordeto.create.utils

class TuyaResultError(
    errorCode: String?,
    errorMessage: String?
): Throwable(errorMessage)
