/*
 * Creates the GetHomesInteractor for Koin as a GetHomesInteractorImpl backed by the HomeRepository
 * found in the given scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.homes.HomeRepository
import com.tordeto.create.usecases.homes.GetHomesInteractor
import com.tordeto.create.usecases.homes.GetHomesInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetHomesInteractorFactory : (Scope, DefinitionParameters) -> GetHomesInteractor {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetHomesInteractor {
        // The repository is resolved at call time, so it must be resolvable in this scope before
        // the first request.
        return GetHomesInteractorImpl(
            homeRepository = scope.get<HomeRepository>()
        )
    }

}
