/*
 * Removes one member's access to a shared device through the device manager.
 */
package com.tordeto.create.usecases.devices.sharing

import com.tordeto.create.domain.devices.DeviceManager

/** Implementation of [RemoveUserFromSharedDeviceInteractor]. */
class RemoveUserFromSharedDeviceInteractorImpl(
    private val deviceManager: DeviceManager
): RemoveUserFromSharedDeviceInteractor {

    override suspend fun execute(memberId: Long, deviceId: String) {
        // The manager takes the device id first, the reverse of this method's parameter order.
        deviceManager.removeSharedDevice(deviceId, memberId)
    }
}
