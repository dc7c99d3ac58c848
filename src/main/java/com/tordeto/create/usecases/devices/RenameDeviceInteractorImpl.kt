/*
 * Renames one device by passing its id and the new name to the DeviceManager.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.DeviceManager

class RenameDeviceInteractorImpl(private val deviceManager: DeviceManager) : RenameDeviceInteractor {

    override suspend fun execute(deviceId: String?, name: String?) {
        // If either the id or the name is null, NullPointerException is thrown before the manager
        // is called.
        deviceManager.rename(deviceId!!, name!!)
    }
}
