/*
 * Koin definition that builds a FactoryResetDeviceInteractorImpl on each call, injecting the
 * deviceManager resolved from the scope and ignoring the definition parameters entirely.
 */
package com.tordeto.create

import com.tordeto.create.usecases.devices.FactoryResetDeviceInteractor
import com.tordeto.create.usecases.devices.FactoryResetDeviceInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateApplicationDeviceModule16 : (Scope, DefinitionParameters) -> FactoryResetDeviceInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): FactoryResetDeviceInteractor =
        FactoryResetDeviceInteractorImpl(deviceManager = scope.get())
}
