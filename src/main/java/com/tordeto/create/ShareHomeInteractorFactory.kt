/*
 * Creates the home-sharing use case on top of the RemoteHomeDataSource resolved from a Koin scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.homes.RemoteHomeDataSource
import com.tordeto.create.usecases.homes.ShareHomeInteractor
import com.tordeto.create.usecases.homes.ShareHomeInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters are ignored, and the data source is the only dependency.
 */
val ShareHomeInteractorFactory: (Scope, DefinitionParameters) -> ShareHomeInteractor = { scope, _ ->
    ShareHomeInteractorImpl(scope.get<RemoteHomeDataSource>())
}
