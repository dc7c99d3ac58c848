/*
 * Gives Koin a RefreshHomesInteractorImpl bound to the scope's HomeRepository, the same repository
 * type the other home interactor factories use.
 */
package com.tordeto.create

import com.tordeto.create.domain.homes.HomeRepository
import com.tordeto.create.usecases.homes.RefreshHomesInteractor
import com.tordeto.create.usecases.homes.RefreshHomesInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefreshHomesInteractorFactory : (Scope, DefinitionParameters) -> RefreshHomesInteractor {
    override fun invoke(scope: Scope, it: DefinitionParameters): RefreshHomesInteractor {
        // A fresh interactor is built on each call, with the repository fetched when invoked.
        return RefreshHomesInteractorImpl(
            homeRepository = scope.get<HomeRepository>()
        )
    }

}
