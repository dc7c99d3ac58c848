/*
 * Delegates a power toggle to the injected DeviceManager and hands its Boolean back unchanged.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.DeviceManager

class DeviceTogglePowerInteractorImpl(private val deviceManager: DeviceManager) : DeviceTogglePowerInteractor{

    override suspend fun execute(device: Device?) : Boolean {
        // A null device throws NullPointerException here, before the manager is called.
        return deviceManager.togglePower(device!!)
    }
}
