/*
 * Throwable whose message is the supplied custom message text.
 */
package com.tordeto.create.ui.onboarding.initial_screen

data class NetworkError(val customMessage: String) : Throwable(
    message = customMessage
)
