/*
 * Holds a token string and its expiration as a Long; LoginResponse embeds it.
 */
package com.tordeto.create.data.api.common.responses

data class TokenResponse(
    val token: String,
    val expiration: Long
)
