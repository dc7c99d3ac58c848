/*
 * Supplies a Koin definition lambda that builds a LocationRequestedForHomeInteractorImpl, whose
 * persistor argument is looked up in the invoking scope at creation time.
 */
package com.tordeto.create

import com.tordeto.create.usecases.homes.LocationRequestedForHomeInteractor
import com.tordeto.create.usecases.homes.LocationRequestedForHomeInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val LocationRequestedForHomeInteractorDefinition: Scope.(DefinitionParameters) -> LocationRequestedForHomeInteractor = {
    LocationRequestedForHomeInteractorImpl(persistor = get())
}
