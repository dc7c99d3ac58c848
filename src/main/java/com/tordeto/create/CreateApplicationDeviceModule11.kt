/*
 * Builds a RefreshDevicesInteractorImpl for Koin, taking deviceManager from the supplied scope.
 * The parameters argument is unused, so the result depends only on what the scope resolves.
 */
package com.tordeto.create

import com.tordeto.create.usecases.devices.RefreshDevicesInteractor
import com.tordeto.create.usecases.devices.RefreshDevicesInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateApplicationDeviceModule11 : (Scope, DefinitionParameters) -> RefreshDevicesInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): RefreshDevicesInteractor =
        RefreshDevicesInteractorImpl(deviceManager = scope.get())
}
