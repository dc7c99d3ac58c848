package com.tordeto.create.usecases.homes

import com.tordeto.create.domain.devices.tuya.SharedUser

/** Use case to get the member list of the given home ID. */
interface GetHomeMembersInteractor {
    /**
     * Returns a one-shot list, not a flow, so call again for fresh data.
     */
    suspend fun execute(homeId: Long): List<SharedUser>
}
