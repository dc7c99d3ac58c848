/*
 * Declares upgrading a device's firmware, reported as a stream of states.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.tuya.UpgradeFWState
import kotlinx.coroutines.flow.Flow

interface UpgradeFWInteractor {
    fun execute(deviceId: String): Flow<UpgradeFWState>
}
