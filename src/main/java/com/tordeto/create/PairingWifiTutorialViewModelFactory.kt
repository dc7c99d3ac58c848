/*
 * Produces the Wi-Fi pairing tutorial view model, giving it the pairing token interactor and the
 * current Wi-Fi connection interactor from the scope.
 */
package com.tordeto.create

import com.tordeto.create.ui.devices.pairing.wifi_tutorial.PairingWifiTutorialViewModel
import com.tordeto.create.usecases.config.GetCurrentWifiConnectionInteractor
import com.tordeto.create.usecases.devices.GetPairingTokenInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PairingWifiTutorialViewModelFactory : Function2<Scope, DefinitionParameters, PairingWifiTutorialViewModel> {
    /**
     * Lookups happen each time this object is invoked, not when it is initialised, so the
     * definitions only have to exist by the first request.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PairingWifiTutorialViewModel = PairingWifiTutorialViewModel(
        getPairingTokenInteractor = scope.get<GetPairingTokenInteractor>(),
        getCurrentWifiConnectionInteractor = scope.get<GetCurrentWifiConnectionInteractor>()
    )
}
