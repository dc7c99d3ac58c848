/*
 * Creates the home-members lookup use case on top of the RemoteHomeDataSource resolved from a Koin
 * scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.homes.RemoteHomeDataSource
import com.tordeto.create.usecases.homes.GetHomeMembersInteractor
import com.tordeto.create.usecases.homes.GetHomeMembersInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The declared type is the interface, so anything requesting GetHomeMembersInteractor receives
 * this implementation.
 */
val GetHomeMembersInteractorFactory: (Scope, DefinitionParameters) -> GetHomeMembersInteractor = { scope, _ ->
    GetHomeMembersInteractorImpl(scope.get<RemoteHomeDataSource>())
}
