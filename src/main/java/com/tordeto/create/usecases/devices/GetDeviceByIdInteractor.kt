/*
 * Declares the use case that exposes one device, looked up by id, as a Flow.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.Device

import kotlinx.coroutines.flow.Flow

interface GetDeviceByIdInteractor {
    fun execute(deviceId: String) : Flow<Device?>
}
