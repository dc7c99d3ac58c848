/*
 * Wires the MainNavigationViewModel for Koin from nine dependencies out of one scope: config
 * refresh and lookup, the current Wi-Fi connection, SecureKeyStore, WifiAPScanner, the current
 * home, devices, Wi-Fi device pairing and SessionManager.
 */
package com.tordeto.create

import com.tordeto.create.data.storage.SecureKeyStore
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.main.MainNavigationViewModel
import com.tordeto.create.usecases.config.GetConfigInteractor
import com.tordeto.create.usecases.config.GetCurrentWifiConnectionInteractor
import com.tordeto.create.usecases.config.RefreshConfigInteractor
import com.tordeto.create.usecases.devices.GetDevicesInteractor
import com.tordeto.create.usecases.devices.PairWithWifiDeviceInteractor
import com.tordeto.create.usecases.homes.GetCurrentHomeInteractor
import com.tordeto.create.utils.WifiAPScanner

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The GetCurrentHomeInteractor type here matches what GetCurrentHomeInteractorFactory returns,
 * which ties this view model to the HomeRepository chain.
 */
internal object MainNavigationViewModelFactory : (Scope, DefinitionParameters) -> MainNavigationViewModel {
    override fun invoke(scope: Scope, it: DefinitionParameters): MainNavigationViewModel {
        // Arguments are passed by name, so their order need not follow the constructor's; if any
        // lookup cannot be resolved, Koin throws and no view model is built.
        return MainNavigationViewModel(
            refreshConfigInteractor = scope.get<RefreshConfigInteractor>(),
            getCurrentWifiConnectionInteractor = scope.get<GetCurrentWifiConnectionInteractor>(),
            secureKeyStore = scope.get<SecureKeyStore>(),
            wifiAPScanner = scope.get<WifiAPScanner>(),
            getConfigInteractor = scope.get<GetConfigInteractor>(),
            getCurrentHomeInteractor = scope.get<GetCurrentHomeInteractor>(),
            getDevicesInteractor = scope.get<GetDevicesInteractor>(),
            pairWithWifiDeviceInteractor = scope.get<PairWithWifiDeviceInteractor>(),
            sessionManager = scope.get<SessionManager>()
        )
    }

}
