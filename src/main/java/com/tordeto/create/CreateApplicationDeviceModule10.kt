/*
 * Koin definition function that builds a GetDevicesInteractorImpl around the deviceManager
 * resolved from the given scope by type; any definition parameters passed in are ignored.
 */
package com.tordeto.create

import com.tordeto.create.usecases.devices.GetDevicesInteractor
import com.tordeto.create.usecases.devices.GetDevicesInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateApplicationDeviceModule10 : (Scope, DefinitionParameters) -> GetDevicesInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetDevicesInteractor =
        GetDevicesInteractorImpl(deviceManager = scope.get())
}
