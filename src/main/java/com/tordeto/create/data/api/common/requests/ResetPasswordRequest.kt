/*
 * The email whose password is to be reset, with its country.
 */
package com.tordeto.create.data.api.common.requests

data class ResetPasswordRequest(
    val email: String,
    val country: String
)
