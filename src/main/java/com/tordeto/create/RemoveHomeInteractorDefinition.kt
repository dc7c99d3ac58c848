/*
 * Supplies a Koin definition lambda that builds a RemoveHomeInteractorImpl, resolving its
 * homeRepository from the invoking scope on each call.
 */
package com.tordeto.create

import com.tordeto.create.usecases.homes.RemoveHomeInteractor
import com.tordeto.create.usecases.homes.RemoveHomeInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val RemoveHomeInteractorDefinition: Scope.(DefinitionParameters) -> RemoveHomeInteractor = {
    RemoveHomeInteractorImpl(homeRepository = get())
}
