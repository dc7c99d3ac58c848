/*
 * Builds a DeviceListViewModel from twenty dependencies, all resolved from a Koin scope. They
 * cover home, device, scene and session use cases, plus a Wi-Fi access point scanner, a network
 * monitor, the session manager and the analytics manager. The lambda has Koin's definition shape
 * of scope plus parameters, and it takes every dependency from the scope. This makes it the single
 * place where the screen's dependency graph is assembled.
 */
package com.tordeto.create

import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.devices.list.DeviceListViewModel
import com.tordeto.create.usecases.devices.DeviceTogglePowerInteractor
import com.tordeto.create.usecases.devices.GetDevicesInteractor
import com.tordeto.create.usecases.devices.GetPairingTokenInteractor
import com.tordeto.create.usecases.devices.PairWithWifiDeviceInteractor
import com.tordeto.create.usecases.devices.RefreshDevicesInteractor
import com.tordeto.create.usecases.homes.GetCurrentHomeInteractor
import com.tordeto.create.usecases.homes.GetHomesInteractor
import com.tordeto.create.usecases.homes.HomeNeedsLocationInteractor
import com.tordeto.create.usecases.homes.LocationRequestedForHomeInteractor
import com.tordeto.create.usecases.homes.RefreshHomesInteractor
import com.tordeto.create.usecases.homes.UpdateHomeInteractor
import com.tordeto.create.usecases.scenes.ExecuteSceneInteractor
import com.tordeto.create.usecases.scenes.GetScenesForHomeInteractor
import com.tordeto.create.usecases.scenes.RefreshScenesForHomeInteractor
import com.tordeto.create.usecases.session.RefreshSessionInteractor
import com.tordeto.create.usecases.session.UpdatePasswordInteractor
import com.tordeto.create.utils.NetworkMonitor
import com.tordeto.create.utils.WifiAPScanner
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Named arguments are evaluated in the order written, so the dependencies are resolved from top to
 * bottom. If any one of the twenty types has no definition, construction stops there with a Koin
 * resolution error. The parameters argument is unused, so nothing can be injected per call. A new
 * constructor parameter needs both a matching scope.get line here and a registered definition for
 * its type. Otherwise the view model can no longer be created.
 */
val DeviceListViewModelFactory = { scope: Scope, _: DefinitionParameters ->
    DeviceListViewModel(
        refreshHomesInteractor = scope.get<RefreshHomesInteractor>(),
        getHomesInteractor = scope.get<GetHomesInteractor>(),
        getCurrentHomeInteractor = scope.get<GetCurrentHomeInteractor>(),
        getDevicesInteractor = scope.get<GetDevicesInteractor>(),
        getPairingTokenInteractor = scope.get<GetPairingTokenInteractor>(),
        pairWithWifiDeviceInteractor = scope.get<PairWithWifiDeviceInteractor>(),
        wifiAPScanner = scope.get<WifiAPScanner>(),
        refreshDevicesInteractor = scope.get<RefreshDevicesInteractor>(),
        refreshSessionInteractor = scope.get<RefreshSessionInteractor>(),
        togglePowerInteractor = scope.get<DeviceTogglePowerInteractor>(),
        homeNeedsLocationInteractor = scope.get<HomeNeedsLocationInteractor>(),
        locationRequestedForHomeInteractor = scope.get<LocationRequestedForHomeInteractor>(),
        updateHomeInteractor = scope.get<UpdateHomeInteractor>(),
        networkMonitor = scope.get<NetworkMonitor>(),
        getScenesForHomeInteractor = scope.get<GetScenesForHomeInteractor>(),
        refreshScenesForHomeInteractor = scope.get<RefreshScenesForHomeInteractor>(),
        executeSceneInteractor = scope.get<ExecuteSceneInteractor>(),
        updatePasswordInteractor = scope.get<UpdatePasswordInteractor>(),
        sessionManager = scope.get<SessionManager>(),
        analyticsManager = scope.get<AnalyticsManager>()
    )
}
