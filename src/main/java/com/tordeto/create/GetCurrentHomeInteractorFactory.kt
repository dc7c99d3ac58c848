/*
 * Gives Koin a GetCurrentHomeInteractorImpl, typed as its GetCurrentHomeInteractor interface and
 * wired to whatever HomeRepository the scope resolves.
 */
package com.tordeto.create

import com.tordeto.create.domain.homes.HomeRepository
import com.tordeto.create.usecases.homes.GetCurrentHomeInteractor
import com.tordeto.create.usecases.homes.GetCurrentHomeInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCurrentHomeInteractorFactory : (Scope, DefinitionParameters) -> GetCurrentHomeInteractor {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetCurrentHomeInteractor {
        // A new interactor is built on every call, and the repository is looked up only at that
        // moment.
        return GetCurrentHomeInteractorImpl(
            homeRepository = scope.get<HomeRepository>()
        )
    }

}
