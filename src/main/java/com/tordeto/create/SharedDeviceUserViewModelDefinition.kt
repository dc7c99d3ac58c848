/*
 * Builds SharedDeviceUserViewModel from RemoveUserFromSharedDeviceInteractor and
 * RenameSharedUserInteractor. Both are resolved by interface type from the scope when the view
 * model is created, so the caller passes no parameters.
 */
package com.tordeto.create

import com.tordeto.create.ui.devices.settings.device_sharing.SharedDeviceUserViewModel
import com.tordeto.create.usecases.devices.sharing.RemoveUserFromSharedDeviceInteractor
import com.tordeto.create.usecases.devices.sharing.RenameSharedUserInteractor
import org.koin.core.definition.Definition

internal val SharedDeviceUserViewModelDefinition: Definition<SharedDeviceUserViewModel> = {
    SharedDeviceUserViewModel(
        removeUserFromSharedDeviceInteractor = get<RemoveUserFromSharedDeviceInteractor>(),
        renameSharedUserInteractor = get<RenameSharedUserInteractor>()
    )
}
