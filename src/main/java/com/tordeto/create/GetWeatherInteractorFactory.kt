/*
 * Provides Koin with a GetWeatherInteractorImpl, which receives the HomeRepository rather than a
 * weather source of its own.
 */
package com.tordeto.create

import com.tordeto.create.domain.homes.HomeRepository
import com.tordeto.create.usecases.homes.GetWeatherInteractor
import com.tordeto.create.usecases.homes.GetWeatherInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetWeatherInteractorFactory : (Scope, DefinitionParameters) -> GetWeatherInteractor {
    override fun invoke(scope: Scope, it: DefinitionParameters): GetWeatherInteractor {
        // Weather reaches this interactor through the repository, which HomeRepositoryFactory
        // builds with a WeatherDataSource.
        return GetWeatherInteractorImpl(
            homeRepository = scope.get<HomeRepository>()
        )
    }

}
