package com.tordeto.create.usecases.devices.sharing

/** Use case for removing a user from a shared device that the current
 * user owns, indicating the member ID and the device ID. */
interface RemoveUserFromSharedDeviceInteractor {
    /**
     * Parameter order here is member id first, then device id.
     */
    suspend fun execute(memberId: Long, deviceId: String)
}
