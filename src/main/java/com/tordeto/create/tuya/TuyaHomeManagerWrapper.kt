/*
 * Abstracts home management: listing, adding, updating and removing homes as suspending calls,
 * plus a non-suspending reset.
 */
package com.tordeto.create.tuya

import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.homes.HomeAddress

interface TuyaHomeManagerWrapper {
    suspend fun getHomes(): List<Home>
    suspend fun removeHome(homeId: Long)
    suspend fun updateHome(home: Home): Home
    suspend fun addHome(name: String, address: HomeAddress?): Home
    fun reset()
}
