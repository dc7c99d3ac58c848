/*
 * Creates the pairing scanning view model from the Wi-Fi and BLE pairing interactors plus a
 * BluetoothHelper. All three are looked up in the Koin scope at call time.
 */
package com.tordeto.create

import com.tordeto.create.ui.devices.pairing.scanning.PairingScanningViewModel
import com.tordeto.create.usecases.devices.PairWithBleDeviceInteractor
import com.tordeto.create.usecases.devices.PairWithWifiDeviceInteractor
import com.tordeto.create.utils.ble.BluetoothHelper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PairingScanningViewModelFactory : Function2<Scope, DefinitionParameters, PairingScanningViewModel> {
    /**
     * Lookups run in argument order, so a missing Wi-Fi pairing definition fails before the BLE
     * interactor and the helper are requested.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PairingScanningViewModel = PairingScanningViewModel(
        pairWithWifiDeviceInteractor = scope.get<PairWithWifiDeviceInteractor>(),
        pairWithBleDeviceInteractor = scope.get<PairWithBleDeviceInteractor>(),
        bluetoothHelper = scope.get<BluetoothHelper>()
    )
}
