/*
 * Provides RenameSharedUserInteractor by wrapping the scope's DeviceManager in
 * RenameSharedUserInteractorImpl.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.DeviceManager
import com.tordeto.create.usecases.devices.sharing.RenameSharedUserInteractor
import com.tordeto.create.usecases.devices.sharing.RenameSharedUserInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RenameSharedUserInteractorFactory : Function2<Scope, DefinitionParameters, RenameSharedUserInteractor> {
    /**
     * Like the other sharing factories here, its only dependency is DeviceManager.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RenameSharedUserInteractor =
        RenameSharedUserInteractorImpl(scope.get<DeviceManager>())
}
