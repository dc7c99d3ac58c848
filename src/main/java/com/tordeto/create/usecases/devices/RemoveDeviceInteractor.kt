/*
 * Declares the suspending use case that removes a device by its id.
 */
package com.tordeto.create.usecases.devices

interface RemoveDeviceInteractor {
    suspend fun execute(deviceId: String?)
}
