package com.tordeto.create.data.api.common.requests

/**
 * Body of home/ (add) and home/{id} (update); the address fields are null for a home with a name
 * only.
 */
data class AddHomeRequest(
    val name: String,
    val addressLine: String?,
    val latitude: Double?,
    val longitude: Double?
)
