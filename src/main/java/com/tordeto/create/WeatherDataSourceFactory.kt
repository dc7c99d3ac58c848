/*
 * Creates the WeatherDataSourceImpl that HomeRepositoryFactory asks for, backed by the APIClient
 * resolved from the scope.
 */
package com.tordeto.create

import com.tordeto.create.data.api.common.APIClient
import com.tordeto.create.domain.homes.weather.WeatherDataSource
import com.tordeto.create.domain.homes.weather.WeatherDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WeatherDataSourceFactory : (Scope, DefinitionParameters) -> WeatherDataSource {
    override fun invoke(scope: Scope, it: DefinitionParameters): WeatherDataSource {
        // Each invoke constructs a new source around the scope's APIClient.
        return WeatherDataSourceImpl(
            apiClient = scope.get<APIClient>()
        )
    }

}
