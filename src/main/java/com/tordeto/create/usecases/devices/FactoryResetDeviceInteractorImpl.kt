/*
 * Passes a factory-reset request for one device id straight to the DeviceManager.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.DeviceManager

class FactoryResetDeviceInteractorImpl(
    private val deviceManager: DeviceManager
) : FactoryResetDeviceInteractor {
    override suspend fun execute(deviceId: String?) {
        // A null id throws NullPointerException before the manager sees it.
        deviceManager.factoryReset(deviceId!!)
    }
}
