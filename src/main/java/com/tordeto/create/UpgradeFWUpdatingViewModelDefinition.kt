/*
 * Builds UpgradeFWUpdatingViewModel with only the UpgradeFWInteractor, resolved from the scope
 * each time this definition runs.
 */
package com.tordeto.create

import com.tordeto.create.ui.devices.settings.fw_upgrade.UpgradeFWUpdatingViewModel
import com.tordeto.create.usecases.devices.UpgradeFWInteractor
import org.koin.core.definition.Definition

internal val UpgradeFWUpdatingViewModelDefinition: Definition<UpgradeFWUpdatingViewModel> = {
    UpgradeFWUpdatingViewModel(
        upgradeFWInteractor = get<UpgradeFWInteractor>()
    )
}
