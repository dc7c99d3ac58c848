/*
 * Asks the DeviceManager to refresh one home's devices and returns nothing.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.DeviceManager

class RefreshDevicesInteractorImpl(private val deviceManager: DeviceManager) :
    RefreshDevicesInteractor {

    override suspend fun execute(homeId: Long) {
        deviceManager.refreshDevices(homeId)
    }
}
