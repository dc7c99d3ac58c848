/*
 * Renames a shared user by passing the member id and the new nickname straight to the device
 * manager.
 */
package com.tordeto.create.usecases.devices.sharing

import com.tordeto.create.domain.devices.DeviceManager

/** Implementation of [RenameSharedUserInteractor]. */
class RenameSharedUserInteractorImpl(
    private val deviceManager: DeviceManager
): RenameSharedUserInteractor {

    override suspend fun execute(memberId: Long, nickname: String) {
        deviceManager.renameSharedUser(memberId, nickname)
    }
}
