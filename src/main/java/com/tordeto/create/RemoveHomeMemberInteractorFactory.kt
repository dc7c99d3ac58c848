/*
 * Creates the remove-home-member use case, backed by the RemoteHomeDataSource that is resolved
 * from a Koin scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.homes.RemoteHomeDataSource
import com.tordeto.create.usecases.homes.RemoveHomeMemberInteractor
import com.tordeto.create.usecases.homes.RemoveHomeMemberInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Typed as the interface, so injection points asking for RemoveHomeMemberInteractor receive this
 * implementation.
 */
val RemoveHomeMemberInteractorFactory: (Scope, DefinitionParameters) -> RemoveHomeMemberInteractor = { scope, _ ->
    RemoveHomeMemberInteractorImpl(scope.get<RemoteHomeDataSource>())
}
