/*
 * Builds the device settings view model by taking every constructor dependency from the Koin
 * scope. These mix device-level interactors with home, sharing and analytics services. The call
 * returns a new instance each time, with no state kept in the factory itself.
 */
package com.tordeto.create

import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.ui.devices.settings.DeviceSettingsViewModel
import com.tordeto.create.usecases.devices.FactoryResetDeviceInteractor
import com.tordeto.create.usecases.devices.GetDeviceByIdInteractor
import com.tordeto.create.usecases.devices.GetFirmwareInfoInteractor
import com.tordeto.create.usecases.devices.GetSharedUsersForDeviceInteractor
import com.tordeto.create.usecases.devices.RemoveDeviceInteractor
import com.tordeto.create.usecases.devices.RenameDeviceInteractor
import com.tordeto.create.usecases.devices.sharing.RemoveReceivedSharedDeviceInteractor
import com.tordeto.create.usecases.homes.GetCurrentHomeInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A stateless singleton object whose type has the shape of a Koin definition function, so this one
 * instance can serve every request for DeviceSettingsViewModel.
 */
internal object DeviceSettingsViewModelFactory : Function2<Scope, DefinitionParameters, DeviceSettingsViewModel> {
    /**
     * Named arguments bind each lookup to its parameter, so a change in the order of the
     * constructor's parameters needs no edit here. A missing definition makes Koin throw before
     * the view model exists.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DeviceSettingsViewModel = DeviceSettingsViewModel(
        getDeviceByIdInteractor = scope.get<GetDeviceByIdInteractor>(),
        getFirmwareInfoInteractor = scope.get<GetFirmwareInfoInteractor>(),
        removeDeviceInteractor = scope.get<RemoveDeviceInteractor>(),
        factoryResetDeviceInteractor = scope.get<FactoryResetDeviceInteractor>(),
        renameDeviceInteractor = scope.get<RenameDeviceInteractor>(),
        analyticsManager = scope.get<AnalyticsManager>(),
        getSharedUsersForDeviceInteractor = scope.get<GetSharedUsersForDeviceInteractor>(),
        getCurrentHomeInteractor = scope.get<GetCurrentHomeInteractor>(),
        removeReceivedSharedDeviceInteractor = scope.get<RemoveReceivedSharedDeviceInteractor>()
    )
}
