/*
 * Declares the suspending use case that lists the users a device is shared with.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.tuya.SharedUser

interface GetSharedUsersForDeviceInteractor {
    suspend fun execute(deviceId: String?) : List<SharedUser>
}
