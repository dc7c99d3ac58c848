/*
 * Holds a token string with an absolute expiry Date, built from a server response's relative
 * lifetime and checked against the current clock.
 */
package com.tordeto.create.domain.session

import com.fasterxml.jackson.annotation.JsonIgnore
import com.tordeto.create.data.api.common.responses.TokenResponse
import java.time.Instant
import java.util.Date

data class AuthToken(
    val value: String,
    val expiration: Date
) {

    /**
     * Keeps isValid out of Jackson serialization, which would otherwise write it as a "valid"
     * property.
     */
    @JsonIgnore
    fun isValid(): Boolean {
        return expiration > Date()
    }

    companion object {
        /**
         * The response's expiration is taken as seconds from now, so 3600 gives a Date one hour
         * ahead of the call.
         */
        fun fromResponse(response: TokenResponse): AuthToken {
            return AuthToken(
                value = response.token,
                expiration = Date.from(Instant.now().plusSeconds(response.expiration))
            )
        }
    }
}
