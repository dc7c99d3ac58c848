package com.tordeto.create.usecases.homes

/** Use case for removing a member from a home. */
interface RemoveHomeMemberInteractor {
    /**
     * Only the member id is given. No home id is needed.
     */
    suspend fun execute(memberId: Long)
}
