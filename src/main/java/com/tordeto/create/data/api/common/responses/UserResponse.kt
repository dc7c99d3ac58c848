/*
 * User profile with an Int id, unlike the Long ids of homes and rooms; only newsletter is
 * nullable.
 */
package com.tordeto.create.data.api.common.responses

data class UserResponse(
    val id: Int,
    val email: String,
    val country: String,
    val firstName: String,
    val lastName: String,
    val ecommerceId: String,
    val tuyaUsername: String,
    val tuyaPassword: String,
    val tuyaCountry: String,
    val newsletter: Boolean?
)
