/*
 * Supplies Koin with a RemoveDeviceInteractorImpl whose deviceManager comes from the given scope;
 * the parameters passed alongside the scope are not read.
 */
package com.tordeto.create

import com.tordeto.create.usecases.devices.RemoveDeviceInteractor
import com.tordeto.create.usecases.devices.RemoveDeviceInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateApplicationDeviceModule15 : (Scope, DefinitionParameters) -> RemoveDeviceInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): RemoveDeviceInteractor =
        RemoveDeviceInteractorImpl(deviceManager = scope.get())
}
