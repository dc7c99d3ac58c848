/*
 * Builds the login screen's view model from three collaborators resolved out of the Koin scope.
 */
package com.tordeto.create

import com.tordeto.create.ui.onboarding.login.LoginViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginViewModelFactory : (Scope, DefinitionParameters) -> LoginViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoginViewModel {
        // Named arguments bind each dependency to its parameter regardless of order, and every
        // value is looked up by that parameter's type.
        return LoginViewModel(
            getDefaultCountryInteractor = scope.get(),
            loginInteractor = scope.get(),
            sessionManager = scope.get()
        )
    }
}
