/*
 * Declares the suspending use case that lists a device's firmware modules with upgrade
 * information.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.TuyaFirmwareUpgradeModule

interface GetFirmwareInfoInteractor {
    suspend fun execute(device: Device?) : List<TuyaFirmwareUpgradeModule>
}
