/*
 * Fetches a device's firmware modules from the DeviceManager and narrows the list to the modules
 * with a nonzero upgrade status.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.DeviceManager
import com.tordeto.create.domain.devices.TuyaFirmwareUpgradeModule

class GetFirmwareInfoInteractorImpl(private val deviceManager: DeviceManager) : GetFirmwareInfoInteractor {

    override suspend fun execute(device: Device?): List<TuyaFirmwareUpgradeModule> {
        // A null device throws NullPointerException before the manager is asked for modules.
        val modules = deviceManager.getFirmwareUpgradeInfo(device!!)
        // Keep only modules whose upgrade status is not 0
        return modules.filter { it.upgradeStatus != 0 }
    }
}
