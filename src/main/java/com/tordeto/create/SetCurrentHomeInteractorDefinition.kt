/*
 * Supplies a Koin definition lambda building SetCurrentHomeInteractorImpl; its homeRepository is
 * resolved by type from the scope that runs the lambda.
 */
package com.tordeto.create

import com.tordeto.create.usecases.homes.SetCurrentHomeInteractor
import com.tordeto.create.usecases.homes.SetCurrentHomeInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val SetCurrentHomeInteractorDefinition: Scope.(DefinitionParameters) -> SetCurrentHomeInteractor = {
    SetCurrentHomeInteractorImpl(homeRepository = get())
}
