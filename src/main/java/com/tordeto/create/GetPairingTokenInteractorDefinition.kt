/*
 * Supplies GetPairingTokenInteractor through its Impl, which wraps the TuyaPairingService taken
 * from the scope. PairingModeSelectionViewModelDefinition resolves it by the interface type
 * declared here.
 */
package com.tordeto.create

import com.tordeto.create.domain.devices.tuya.TuyaPairingService
import com.tordeto.create.usecases.devices.GetPairingTokenInteractor
import com.tordeto.create.usecases.devices.GetPairingTokenInteractorImpl
import org.koin.core.definition.Definition

internal val GetPairingTokenInteractorDefinition: Definition<GetPairingTokenInteractor> = {
    GetPairingTokenInteractorImpl(
        tuyaPairingService = get<TuyaPairingService>()
    )
}
