package com.tordeto.create.data.api.common.requests

/**
 * Body of PUT user/: the profile fields, and the password fields only for a password change.
 */
data class ProfileInfoRequest(
    val email: String,
    val firstName: String,
    val lastName: String,
    val newsletter: Boolean? = null,
    val currentPassword: String? = null,
    val newPassword: String? = null,
    val newPasswordRepeat: String? = null
)
