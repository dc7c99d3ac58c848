/*
 * Supplies RenameDeviceInteractor as its Impl over the DeviceManager, which
 * DeviceManagerDefinition builds on top of the TuyaDeviceService.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.DeviceManager
import com.tordeto.create.usecases.devices.RenameDeviceInteractor
import com.tordeto.create.usecases.devices.RenameDeviceInteractorImpl
import org.koin.core.definition.Definition

internal val RenameDeviceInteractorDefinition: Definition<RenameDeviceInteractor> = {
    RenameDeviceInteractorImpl(deviceManager = get<DeviceManager>())
}
