/*
 * Creates the guest-login screen's view model for Koin from three collaborators resolved out of
 * the scope.
 */
package com.tordeto.create

import com.tordeto.create.ui.onboarding.guest_login.GuestLoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GuestLoginViewModelFactory : (Scope, DefinitionParameters) -> GuestLoginViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): GuestLoginViewModel {
        // Each argument is looked up by its declared type; params is never read, so callers cannot
        // supply any of these values at injection time.
        return GuestLoginViewModel(
            refreshConfigInteractor = scope.get(),
            getDefaultCountryInteractor = scope.get(),
            sessionManager = scope.get(),
        )
    }
}
