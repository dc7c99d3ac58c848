/*
 * Removes one device by id by delegating to the DeviceManager.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.DeviceManager

class RemoveDeviceInteractorImpl(private val deviceManager: DeviceManager) :
    RemoveDeviceInteractor {

    override suspend fun execute(deviceId: String?) {
        // A null id throws NullPointerException before removal is attempted.
        deviceManager.removeDevice(deviceId!!)
    }
}
