/*
 * Streams the devices of one home by returning the DeviceManager's Flow for that home id.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.DeviceManager
import com.tordeto.create.domain.devices.tuya.HomeDevices

import kotlinx.coroutines.flow.Flow

class GetDevicesInteractorImpl(private val deviceManager: DeviceManager) : GetDevicesInteractor {

    override fun execute(homeId: Long): Flow<HomeDevices> {
        // The flow is returned without filtering or mapping, so each HomeDevices value the manager
        // emits reaches the collector as is.
        return deviceManager.getDevices(homeId)
    }
}
