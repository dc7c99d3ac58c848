/*
 * Pairs a TokenResponse and a UserResponse, both declared as non-null fields.
 */
package com.tordeto.create.data.api.common.responses

data class LoginResponse(
    val token: TokenResponse,
    val user: UserResponse
)
