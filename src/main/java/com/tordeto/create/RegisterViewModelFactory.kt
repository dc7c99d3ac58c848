/*
 * Creates the register screen's view model from four scope-resolved collaborators, including the
 * login use case alongside the register one.
 */
package com.tordeto.create

import com.tordeto.create.ui.onboarding.register.RegisterViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterViewModelFactory : (Scope, DefinitionParameters) -> RegisterViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): RegisterViewModel {
        // Each named argument is resolved by its parameter type at the moment invoke runs.
        return RegisterViewModel(
            registerInteractor = scope.get(),
            loginInteractor = scope.get(),
            sessionManager = scope.get(),
            getDefaultCountryInteractor = scope.get()
        )
    }
}
