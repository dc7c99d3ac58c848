/*
 * Assembles the Wi-Fi credentials view model for pairing from an access-point scanner, the current
 * Wi-Fi connection interactor and SecureKeyStore. Each is fetched from the Koin scope.
 */
package com.tordeto.create

import com.tordeto.create.data.storage.SecureKeyStore
import com.tordeto.create.ui.devices.pairing.wifi_credentials.PairingWifiCredentialsViewModel
import com.tordeto.create.usecases.config.GetCurrentWifiConnectionInteractor
import com.tordeto.create.utils.WifiAPScanner
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PairingWifiCredentialsViewModelFactory : Function2<Scope, DefinitionParameters, PairingWifiCredentialsViewModel> {
    /**
     * These three types are a subset of what the model selection factory resolves, so a change to
     * their definitions affects both screens.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PairingWifiCredentialsViewModel = PairingWifiCredentialsViewModel(
        wifiAPScanner = scope.get<WifiAPScanner>(),
        getCurrentWifiConnectionInteractor = scope.get<GetCurrentWifiConnectionInteractor>(),
        secureKeyStore = scope.get<SecureKeyStore>()
    )
}
