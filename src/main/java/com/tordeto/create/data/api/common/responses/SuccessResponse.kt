/*
 * Holds one boolean success flag, the same shape RegisterResponse declares.
 */
package com.tordeto.create.data.api.common.responses

data class SuccessResponse(
    val success: Boolean
)
