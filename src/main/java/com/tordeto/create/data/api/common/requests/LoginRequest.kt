package com.tordeto.create.data.api.common.requests

/**
 * Body of user/login and user/softlogin. cookies carries the guest's e-commerce session.
 */
data class LoginRequest(
    val email: String,
    val password: String,
    val country: String,
    val cookies: String
)
