/*
 * Creates the update-home-member use case, backed by the RemoteHomeDataSource resolved from a Koin
 * scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.homes.RemoteHomeDataSource
import com.tordeto.create.usecases.homes.UpdateHomeMemberInteractor
import com.tordeto.create.usecases.homes.UpdateHomeMemberInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Typed as the interface, so consumers of UpdateHomeMemberInteractor receive this implementation.
 */
val UpdateHomeMemberInteractorFactory: (Scope, DefinitionParameters) -> UpdateHomeMemberInteractor = { scope, _ ->
    UpdateHomeMemberInteractorImpl(scope.get<RemoteHomeDataSource>())
}
