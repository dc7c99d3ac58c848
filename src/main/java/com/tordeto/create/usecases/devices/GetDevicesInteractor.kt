/*
 * Declares the use case that streams a home's devices as a Flow of HomeDevices.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.tuya.HomeDevices

import kotlinx.coroutines.flow.Flow

interface GetDevicesInteractor {
    fun execute(homeId: Long) : Flow<HomeDevices>
}
