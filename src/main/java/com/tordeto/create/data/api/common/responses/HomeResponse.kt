/*
 * Immutable home record whose location fields and room list may be null.
 */
package com.tordeto.create.data.api.common.responses

data class HomeResponse(
    val id: Long,
    val name: String,
    val geoName: String?,
    val latitude: Double?,
    val longitude: Double?,
    val rooms: List<RoomResponse>?
)
