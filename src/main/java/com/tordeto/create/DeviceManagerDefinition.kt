/*
 * Builds the DeviceManager as a DeviceManagerImpl whose only collaborator, the TuyaDeviceService,
 * is resolved from the Koin scope when the definition runs.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.DeviceManager
import com.tordeto.create.domain.devices.DeviceManagerImpl
import com.tordeto.create.domain.devices.tuya.TuyaDeviceService
import org.koin.core.definition.Definition

internal val DeviceManagerDefinition: Definition<DeviceManager> = {
    DeviceManagerImpl(
        tuyaDeviceService = get<TuyaDeviceService>()
    )
}
