/*
 * Creates the initial onboarding screen's view model, giving it the countries use case resolved
 * from the Koin scope; the definition parameters are ignored.
 */
package com.tordeto.create

import com.tordeto.create.ui.onboarding.initial_screen.InitialScreenViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object InitialScreenViewModelFactory : (Scope, DefinitionParameters) -> InitialScreenViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): InitialScreenViewModel {
        return InitialScreenViewModel(
            getCountriesInteractor = scope.get()
        )
    }
}
