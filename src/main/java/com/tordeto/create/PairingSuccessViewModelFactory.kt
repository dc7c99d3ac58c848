/*
 * Builds the pairing success view model from the rename interactor and the SessionManager found in
 * the scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.devices.pairing.success.PairingSuccessViewModel
import com.tordeto.create.usecases.devices.RenameDeviceInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PairingSuccessViewModelFactory : Function2<Scope, DefinitionParameters, PairingSuccessViewModel> {
    /**
     * DeviceSettingsViewModelFactory asks for the same RenameDeviceInteractor type, so one
     * definition serves both view models.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PairingSuccessViewModel = PairingSuccessViewModel(
        renameDeviceInteractor = scope.get<RenameDeviceInteractor>(),
        sessionManager = scope.get<SessionManager>()
    )
}
