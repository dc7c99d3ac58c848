/*
 * Assembles the HomeRepositoryImpl that the home interactor factories in this package ask for,
 * combining local and remote home data sources with a weather source and analytics.
 */
package com.tordeto.create

import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.homes.HomeRepository
import com.tordeto.create.domain.homes.HomeRepositoryImpl
import com.tordeto.create.domain.homes.LocalHomeDataSource
import com.tordeto.create.domain.homes.RemoteHomeDataSource
import com.tordeto.create.domain.homes.weather.WeatherDataSource

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeRepositoryFactory : (Scope, DefinitionParameters) -> HomeRepository {
    override fun invoke(scope: Scope, it: DefinitionParameters): HomeRepository {
        // All four collaborators come from the same scope at call time; the WeatherDataSource type
        // here is what WeatherDataSourceFactory returns, so that factory's APIClient ends up
        // behind this repository.
        return HomeRepositoryImpl(
            localHomeDataSource = scope.get<LocalHomeDataSource>(),
            remoteHomeDataSource = scope.get<RemoteHomeDataSource>(),
            weatherDataSource = scope.get<WeatherDataSource>(),
            analyticsManager = scope.get<AnalyticsManager>()
        )
    }

}
