/*
 * Declares the suspending use case that gives a device a new name.
 */
package com.tordeto.create.usecases.devices

interface RenameDeviceInteractor {
    suspend fun execute(deviceId: String?, name: String?)
}
