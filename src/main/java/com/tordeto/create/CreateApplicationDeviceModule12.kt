/*
 * Koin definition that returns a new DeviceTogglePowerInteractorImpl on each call, with its
 * deviceManager looked up in the given scope; definition parameters have no effect on the result.
 */
package com.tordeto.create

import com.tordeto.create.usecases.devices.DeviceTogglePowerInteractor
import com.tordeto.create.usecases.devices.DeviceTogglePowerInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateApplicationDeviceModule12 : (Scope, DefinitionParameters) -> DeviceTogglePowerInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): DeviceTogglePowerInteractor =
        DeviceTogglePowerInteractorImpl(deviceManager = scope.get())
}
