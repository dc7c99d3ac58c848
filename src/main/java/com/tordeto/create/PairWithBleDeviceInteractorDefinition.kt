/*
 * Builds the BLE pairing interactor from the TuyaPairingService and the BluetoothHelper made by
 * BluetoothHelperDefinition.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.tuya.TuyaPairingService
import com.tordeto.create.usecases.devices.PairWithBleDeviceInteractorImpl
import com.tordeto.create.utils.ble.BluetoothHelper
import org.koin.core.definition.Definition

/**
 * Unlike the other interactor definitions here, this one is typed by the Impl class, so it yields
 * that class rather than an interface.
 */
internal val PairWithBleDeviceInteractorDefinition: Definition<PairWithBleDeviceInteractorImpl> = {
    PairWithBleDeviceInteractorImpl(
        tuyaPairingService = get<TuyaPairingService>(),
        bluetoothHelper = get<BluetoothHelper>()
    )
}
