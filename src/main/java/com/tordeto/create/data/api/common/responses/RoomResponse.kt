/*
 * Room entry listed in HomeResponse.rooms, holding a Long id and a name.
 */
package com.tordeto.create.data.api.common.responses

data class RoomResponse(
    val id: Long,
    val name: String
)
