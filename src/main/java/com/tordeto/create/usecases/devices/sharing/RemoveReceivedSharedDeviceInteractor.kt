package com.tordeto.create.usecases.devices.sharing

/** Use case for removing a shared device that the user has received
 * from another user. */
interface RemoveReceivedSharedDeviceInteractor {
    /**
     * Suspends while the removal runs. The device id alone identifies it.
     */
    suspend fun execute(deviceId: String)
}
