/*
 * Holds the user's profile and Tuya login credentials, built from an API user response.
 */
package com.tordeto.create.domain.session

import com.tordeto.create.data.api.common.responses.UserResponse

data class UserSession(
    val email: String,
    val firstName: String,
    val lastName: String,
    val ecommerceId: String,
    val country: String,
    val newsletter: Boolean,
    val tuyaUsername: String,
    val tuyaPassword: String,
    val tuyaCountry: String
) {
    companion object {
        /**
         * Fields are passed positionally in constructor order; a null newsletter value becomes
         * false.
         */
        fun fromResponse(response: UserResponse): UserSession = with(response) {
            UserSession(email, firstName, lastName, ecommerceId, country, newsletter ?: false, tuyaUsername, tuyaPassword, tuyaCountry)
        }
    }
}
