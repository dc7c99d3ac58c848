/*
 * Upgrades a device's firmware by returning the Tuya device service's flow of upgrade states
 * without changing it.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.tuya.TuyaDeviceService
import com.tordeto.create.domain.devices.tuya.UpgradeFWState
import kotlinx.coroutines.flow.Flow

class UpgradeFWInteractorImpl(private val tuyaDeviceService: TuyaDeviceService): UpgradeFWInteractor {
    override fun execute(deviceId: String): Flow<UpgradeFWState> =
        tuyaDeviceService.upgradeFirmware(deviceId)
}
