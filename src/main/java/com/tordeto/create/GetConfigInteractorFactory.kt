/*
 * Koin definition that wraps the scope's ConfigDataSource in a GetConfigInteractorImpl.
 */
package com.tordeto.create

import com.tordeto.create.domain.config.ConfigDataSource
import com.tordeto.create.usecases.config.GetConfigInteractor
import com.tordeto.create.usecases.config.GetConfigInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetConfigInteractorFactory : Function2<Scope, DefinitionParameters, GetConfigInteractor> {
    /**
     * Only the ConfigDataSource is resolved, with no qualifier, so it binds to the unqualified
     * definition of that type; the passed parameters go unused.
     */
    override fun invoke(specificKoin: Scope, parameters: DefinitionParameters): GetConfigInteractor = GetConfigInteractorImpl(
        specificKoin.get<ConfigDataSource>(qualifier = null, parameters = null)
    )
}
