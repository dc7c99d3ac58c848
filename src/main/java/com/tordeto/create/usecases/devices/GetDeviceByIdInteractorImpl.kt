/*
 * Exposes a single device as a Flow by handing the id to the DeviceManager and returning its
 * stream.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.DeviceManager

import kotlinx.coroutines.flow.Flow

class GetDeviceByIdInteractorImpl(private val deviceManager: DeviceManager) : GetDeviceByIdInteractor {
    override fun execute(deviceId: String): Flow<Device?> {
        // No mapping is applied, so a null that the manager's flow emits reaches the collector as
        // null.
        return deviceManager.getDeviceById(deviceId)
    }
}
