/*
 * Binds RemoveUserFromSharedDeviceInteractor to its Impl and gives it the DeviceManager resolved
 * from the Koin scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.DeviceManager
import com.tordeto.create.usecases.devices.sharing.RemoveUserFromSharedDeviceInteractor
import com.tordeto.create.usecases.devices.sharing.RemoveUserFromSharedDeviceInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoveUserFromSharedDeviceInteractorFactory : Function2<Scope, DefinitionParameters, RemoveUserFromSharedDeviceInteractor> {
    /**
     * Each call yields a new Impl. If no DeviceManager definition is reachable from the scope,
     * Koin throws and nothing is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoveUserFromSharedDeviceInteractor =
        RemoveUserFromSharedDeviceInteractorImpl(scope.get<DeviceManager>())
}
