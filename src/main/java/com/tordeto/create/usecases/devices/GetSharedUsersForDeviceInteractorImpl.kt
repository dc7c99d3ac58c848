/*
 * Lists the users a device is shared with by asking the DeviceManager for that device id.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.DeviceManager
import com.tordeto.create.domain.devices.tuya.SharedUser

class GetSharedUsersForDeviceInteractorImpl(
    private val deviceManager: DeviceManager
) : GetSharedUsersForDeviceInteractor {
    override suspend fun execute(deviceId: String?): List<SharedUser> {
        // A null id throws NullPointerException here; otherwise the manager's list is returned
        // unchanged.
        return deviceManager.getSharedWithUsers(deviceId!!);
    }
}
