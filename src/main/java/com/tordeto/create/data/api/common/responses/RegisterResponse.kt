/*
 * Carries only a boolean success flag, the same shape as SuccessResponse.
 */
package com.tordeto.create.data.api.common.responses

data class RegisterResponse(
    val success: Boolean
)
