/*
 * Removes a device that another user shared with the current user, passing its id straight to the
 * device manager.
 */
package com.tordeto.create.usecases.devices.sharing

import com.tordeto.create.domain.devices.DeviceManager

/** Implementation of [RemoveReceivedSharedDeviceInteractor]. */
class RemoveReceivedSharedDeviceInteractorImpl(
    private val deviceManager: DeviceManager
): RemoveReceivedSharedDeviceInteractor {

    override suspend fun execute(deviceId: String) {
        deviceManager.removeReceivedSharedDevice(deviceId)
    }
}
