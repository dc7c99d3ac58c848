/*
 * Builds UpgradeFWInteractor as an UpgradeFWInteractorImpl over the TuyaDeviceService resolved
 * from the scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.tuya.TuyaDeviceService
import com.tordeto.create.usecases.devices.UpgradeFWInteractor
import com.tordeto.create.usecases.devices.UpgradeFWInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UpgradeFWInteractorFactory : Function2<Scope, DefinitionParameters, UpgradeFWInteractor> {
    /**
     * The service is resolved by its interface type, so this factory never names
     * TuyaDeviceServiceImpl.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpgradeFWInteractor =
        UpgradeFWInteractorImpl(scope.get<TuyaDeviceService>())
}
