/*
 * Declares the suspending use case that refreshes the device list of a home.
 */
package com.tordeto.create.usecases.devices

interface RefreshDevicesInteractor {
    suspend fun execute(homeId: Long)
}
