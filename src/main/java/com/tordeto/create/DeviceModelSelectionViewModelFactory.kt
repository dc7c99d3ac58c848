/*
 * Builds a DeviceModelSelectionViewModel for Koin by taking each of its five collaborators from
 * the given scope and passing them to the constructor by name. Each invoke call constructs a fresh
 * view model, and whether the collaborators are shared depends on how the scope defines them.
 */
package com.tordeto.create

import com.tordeto.create.data.storage.SecureKeyStore
import com.tordeto.create.ui.devices.pairing.device_model_selection.DeviceModelSelectionViewModel
import com.tordeto.create.usecases.config.GetCurrentWifiConnectionInteractor
import com.tordeto.create.usecases.devices.GetPairingTokenInteractor
import com.tordeto.create.usecases.devices.PairWithWifiDeviceInteractor
import com.tordeto.create.utils.WifiAPScanner
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DeviceModelSelectionViewModelFactory : Function2<Scope, DefinitionParameters, DeviceModelSelectionViewModel> {
    /**
     * Arguments are evaluated top to bottom, so if the scope has no definition for a type, Koin
     * throws at that lookup and the later lookups never run.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceModelSelectionViewModel = DeviceModelSelectionViewModel(
        wifiAPScanner = scope.get<WifiAPScanner>(),
        getPairingTokenInteractor = scope.get<GetPairingTokenInteractor>(),
        getCurrentWifiConnectionInteractor = scope.get<GetCurrentWifiConnectionInteractor>(),
        secureKeyStore = scope.get<SecureKeyStore>(),
        pairWithWifiDeviceInteractor = scope.get<PairWithWifiDeviceInteractor>()
    )
}
