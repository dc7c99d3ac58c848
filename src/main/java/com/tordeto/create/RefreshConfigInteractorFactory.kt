/*
 * Builds the RefreshConfigInteractorImpl for Koin from the ConfigDataSource resolved in the given
 * scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.config.ConfigDataSource
import com.tordeto.create.usecases.config.RefreshConfigInteractor
import com.tordeto.create.usecases.config.RefreshConfigInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefreshConfigInteractorFactory : Function2<Scope, DefinitionParameters, RefreshConfigInteractor> {
    /**
     * Takes no runtime parameters, and the result is typed as the RefreshConfigInteractor
     * interface, so callers depending on that type never see the implementation class.
     */
    override fun invoke(specificKoin: Scope, parameters: DefinitionParameters): RefreshConfigInteractor = RefreshConfigInteractorImpl(
        specificKoin.get<ConfigDataSource>(qualifier = null, parameters = null)
    )
}
