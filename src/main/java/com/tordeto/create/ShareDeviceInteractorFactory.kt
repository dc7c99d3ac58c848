/*
 * Supplies ShareDeviceInteractor as a ShareDeviceInteractorImpl built on the DeviceManager from
 * the scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.DeviceManager
import com.tordeto.create.usecases.devices.ShareDeviceInteractor
import com.tordeto.create.usecases.devices.ShareDeviceInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ShareDeviceInteractorFactory : Function2<Scope, DefinitionParameters, ShareDeviceInteractor> {
    /**
     * The declared return type exposes only the interface to whatever resolves it.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ShareDeviceInteractor =
        ShareDeviceInteractorImpl(scope.get<DeviceManager>())
}
