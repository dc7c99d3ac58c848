/*
 * Supplies a Koin definition lambda that builds a HomeNeedsLocationInteractorImpl, resolving its
 * persistor from the calling scope each time it runs.
 */
package com.tordeto.create

import com.tordeto.create.usecases.homes.HomeNeedsLocationInteractor
import com.tordeto.create.usecases.homes.HomeNeedsLocationInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val HomeNeedsLocationInteractorDefinition: Scope.(DefinitionParameters) -> HomeNeedsLocationInteractor = {
    HomeNeedsLocationInteractorImpl(persistor = get())
}
