package com.tordeto.create.data.api.common.requests

/**
 * The version of the terms and privacy documents that the user accepts.
 */
data class AcceptConditionsRequest(
    val version: String
)
