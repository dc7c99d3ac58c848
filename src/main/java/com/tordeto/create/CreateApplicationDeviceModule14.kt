/*
 * Koin definition function that builds a GetFirmwareInfoInteractorImpl with the deviceManager
 * resolved from the given scope, and leaves its parameters unused.
 */
package com.tordeto.create

import com.tordeto.create.usecases.devices.GetFirmwareInfoInteractor
import com.tordeto.create.usecases.devices.GetFirmwareInfoInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateApplicationDeviceModule14 : (Scope, DefinitionParameters) -> GetFirmwareInfoInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetFirmwareInfoInteractor =
        GetFirmwareInfoInteractorImpl(deviceManager = scope.get())
}
