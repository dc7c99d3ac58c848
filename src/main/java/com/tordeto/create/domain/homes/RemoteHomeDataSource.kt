/*
 * Declares home and home-member operations against a remote service, mostly suspending. The create
 * and update calls return the resulting Home or SharedUser.
 */
package com.tordeto.create.domain.homes

import com.tordeto.create.domain.devices.tuya.SharedUser

interface RemoteHomeDataSource {

    suspend fun addHome(name: String, address: HomeAddress?): Home

    suspend fun updateHome(home: Home): Home

    suspend fun removeHome(homeId: Long)

    suspend fun getHomes(): List<Home>

    suspend fun getHomeMembers(homeId: Long): List<SharedUser>

    suspend fun addHomeMember(
        homeId: Long,
        countryCode: String,
        account: String,
        name: String,
        role: HomeRole
    ): SharedUser

    suspend fun updateHomeMember(memberId: Long, name: String, role: HomeRole)

    suspend fun removeHomeMember(memberId: Long)

    /**
     * The only non-suspending member, so it can be called outside a coroutine.
     */
    fun reset()

}
