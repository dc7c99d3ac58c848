/*
 * Creates a GetDeviceByIdInteractorImpl for Koin from the scope's deviceManager; the device id is
 * not taken from the definition parameters here, which are ignored.
 */
package com.tordeto.create

import com.tordeto.create.usecases.devices.GetDeviceByIdInteractor
import com.tordeto.create.usecases.devices.GetDeviceByIdInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateApplicationDeviceModule13 : (Scope, DefinitionParameters) -> GetDeviceByIdInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetDeviceByIdInteractor =
        GetDeviceByIdInteractorImpl(deviceManager = scope.get())
}
