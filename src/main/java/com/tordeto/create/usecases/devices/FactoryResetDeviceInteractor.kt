/*
 * Declares the suspending use case that factory-resets a device by its id.
 */
package com.tordeto.create.usecases.devices

interface FactoryResetDeviceInteractor {
    suspend fun execute(deviceId: String?)
}
