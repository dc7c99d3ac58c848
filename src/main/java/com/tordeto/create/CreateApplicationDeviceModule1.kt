/*
 * Koin definition function that ignores its scope and parameters and returns a new
 * TuyaPairingServiceImpl on each call, so it needs no other dependencies.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.tuya.TuyaPairingService
import com.tordeto.create.domain.devices.tuya.TuyaPairingServiceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CreateApplicationDeviceModule1 : (Scope, DefinitionParameters) -> TuyaPairingService {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): TuyaPairingService = TuyaPairingServiceImpl()
}
