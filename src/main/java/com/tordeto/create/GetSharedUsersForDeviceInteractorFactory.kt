/*
 * Supplies the GetSharedUsersForDeviceInteractor interface with its Impl, which is built over a
 * DeviceManager taken from the scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.DeviceManager
import com.tordeto.create.usecases.devices.GetSharedUsersForDeviceInteractor
import com.tordeto.create.usecases.devices.GetSharedUsersForDeviceInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetSharedUsersForDeviceInteractorFactory : Function2<Scope, DefinitionParameters, GetSharedUsersForDeviceInteractor> {
    /**
     * Callers receive only the interface type, and each invoke builds a new Impl.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSharedUsersForDeviceInteractor =
        GetSharedUsersForDeviceInteractorImpl(scope.get<DeviceManager>())
}
