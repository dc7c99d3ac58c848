/*
 * Sign-up data: name, email, password, country and the newsletter opt-in.
 */
package com.tordeto.create.data.api.common.requests

data class RegisterRequest(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val country: String,
    val newsletter: Boolean
)
