/*
 * Maps RemoveReceivedSharedDeviceInteractor to its Impl over a DeviceManager from the scope.
 * DeviceSettingsViewModelFactory asks the scope for this interface type.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.DeviceManager
import com.tordeto.create.usecases.devices.sharing.RemoveReceivedSharedDeviceInteractor
import com.tordeto.create.usecases.devices.sharing.RemoveReceivedSharedDeviceInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveReceivedSharedDeviceInteractorFactory : Function2<Scope, DefinitionParameters, RemoveReceivedSharedDeviceInteractor> {
    /**
     * The Impl stays behind the interface type, so swapping the implementation means changing only
     * this line.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveReceivedSharedDeviceInteractor =
        RemoveReceivedSharedDeviceInteractorImpl(scope.get<DeviceManager>())
}
