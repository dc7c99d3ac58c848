/*
 * Creates the splash screen's view model from four scope-resolved collaborators: the
 * session-refresh and logout use cases, the countries use case and remote config.
 */
package com.tordeto.create

import com.tordeto.create.ui.splash.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SplashViewModelFactory : (Scope, DefinitionParameters) -> SplashViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SplashViewModel {
        // Parameters passed at injection time are ignored; every value comes from a type lookup.
        return SplashViewModel(
            refreshSessionInteractor = scope.get(),
            logoutInteractor = scope.get(),
            getCountriesInteractor = scope.get(),
            remoteConfig = scope.get()
        )
    }
}
