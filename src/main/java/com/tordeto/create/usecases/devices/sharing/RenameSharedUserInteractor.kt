package com.tordeto.create.usecases.devices.sharing

/** Use case for renaming the nickname of a shared user, indicating
 * its member ID and the new nickname. */
interface RenameSharedUserInteractor {
    /**
     * Only the member id is needed. No device id is taken.
     */
    suspend fun execute(memberId: Long, nickname: String)
}
