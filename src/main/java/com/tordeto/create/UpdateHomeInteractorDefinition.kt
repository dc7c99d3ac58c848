/*
 * Supplies a Koin definition lambda building UpdateHomeInteractorImpl, whose homeRepository is
 * resolved by type from the invoking scope.
 */
package com.tordeto.create

import com.tordeto.create.usecases.homes.UpdateHomeInteractor
import com.tordeto.create.usecases.homes.UpdateHomeInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val UpdateHomeInteractorDefinition: Scope.(DefinitionParameters) -> UpdateHomeInteractor = {
    UpdateHomeInteractorImpl(homeRepository = get())
}
