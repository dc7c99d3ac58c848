/*
 * Declares the suspending use case that flips a device's power and returns a Boolean.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.Device

interface DeviceTogglePowerInteractor {
    suspend fun execute(device: Device?) : Boolean
}
