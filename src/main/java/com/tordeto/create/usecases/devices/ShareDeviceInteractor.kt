/*
 * Declares the suspending use case that shares a device with another account, where the nickname
 * is optional.
 */
package com.tordeto.create.usecases.devices

interface ShareDeviceInteractor {
    suspend fun execute(homeId: Long, deviceId: String, countryId: String, userAccount: String, nickname: String?)
}
