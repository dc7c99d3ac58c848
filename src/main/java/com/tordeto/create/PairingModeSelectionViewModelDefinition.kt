/*
 * Builds PairingModeSelectionViewModel from the pairing token interactor and the WifiAPScanner.
 * The scanner in turn needs a LocationManager and a Context, so both must be resolvable first.
 */
package com.tordeto.create

import com.tordeto.create.ui.devices.pairing.mode_selection.PairingModeSelectionViewModel
import com.tordeto.create.usecases.devices.GetPairingTokenInteractor
import com.tordeto.create.utils.WifiAPScanner
import org.koin.core.definition.Definition

internal val PairingModeSelectionViewModelDefinition: Definition<PairingModeSelectionViewModel> = {
    PairingModeSelectionViewModel(
        getPairingTokenInteractor = get<GetPairingTokenInteractor>(),
        wifiAPScanner = get<WifiAPScanner>()
    )
}
