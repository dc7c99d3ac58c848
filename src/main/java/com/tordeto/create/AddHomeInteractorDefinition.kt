/*
 * Supplies a Koin definition lambda that builds an AddHomeInteractorImpl, resolving its
 * homeRepository from the scope that invokes it.
 */
package com.tordeto.create

import com.tordeto.create.usecases.homes.AddHomeInteractor
import com.tordeto.create.usecases.homes.AddHomeInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val AddHomeInteractorDefinition: Scope.(DefinitionParameters) -> AddHomeInteractor = {
    AddHomeInteractorImpl(homeRepository = get())
}
