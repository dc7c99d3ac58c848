package com.tordeto.create.tuya

import com.tordeto.create.domain.devices.tuya.SharedUser
import com.tordeto.create.domain.homes.HomeRole

/**
 * Wrapper for the Tuya Home Sdk member manager.
 */
interface TuyaHomeMemberWrapper {

    /**
     * Get all the members of the given home.
     */
    suspend fun getHomeMembers(homeId: Long): List<SharedUser>

    /**
     * Add a new member to the given home given its [homeId].
     */
    suspend fun addHomeMember(
        homeId: Long,
        countryCode: String,
        account: String,
        name: String,
        role: HomeRole
    ): SharedUser

    /**
     * Update the name and the role of the given sharedUser given its [memberId].
     */
    suspend fun updateHomeMember(memberId: Long, name: String, role: HomeRole)

    /**
     * Remove the member given its [memberId].
     */
    suspend fun removeHomeMember(memberId: Long)
}
