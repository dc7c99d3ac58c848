/*
 * Pairs a Bluetooth LE device in two suspending steps. It first scans with the Bluetooth helper,
 * then passes the scan result's uuid and the home id to the pairing service. Finally, it converts
 * the returned bean into a domain Device.
 */
package com.tordeto.create.usecases.devices

import com.tordeto.create.domain.devices.Device
import com.tordeto.create.domain.devices.tuya.TuyaPairingService
import com.tordeto.create.utils.ble.BluetoothHelper

class PairWithBleDeviceInteractorImpl(
    private val tuyaPairingService: TuyaPairingService,
    private val bluetoothHelper: BluetoothHelper
) : PairWithBleDeviceInteractor {

    override suspend fun execute(homeId: Long): Device {
        // The scan has to finish first, because pairing needs the uuid from its result.
        val scanResult = bluetoothHelper.scan()
        val device = tuyaPairingService.pairBle(homeId, scanResult.uuid)
        // The pairing service's bean type is mapped to the app's Device model, so callers never
        // handle the bean directly.
        return Device.fromTuyaBean(device)
    }
}
