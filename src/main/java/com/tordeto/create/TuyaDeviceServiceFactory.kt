/*
 * Provides TuyaDeviceService by constructing TuyaDeviceServiceImpl directly.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.tuya.TuyaDeviceService
import com.tordeto.create.domain.devices.tuya.TuyaDeviceServiceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TuyaDeviceServiceFactory : Function2<Scope, DefinitionParameters, TuyaDeviceService> {
    /**
     * Nothing is resolved from the scope, so this definition has no Koin dependencies of its own.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TuyaDeviceService = TuyaDeviceServiceImpl()
}
