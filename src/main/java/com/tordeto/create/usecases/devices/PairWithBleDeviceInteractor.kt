/*
 * Declares the suspending use case that pairs a Bluetooth LE device into a home.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.Device

interface PairWithBleDeviceInteractor {
    suspend fun execute(homeId : Long) : Device
}
