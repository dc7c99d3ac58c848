/*
 * Koin definition that builds the remote countries source from the APIClient resolved in the
 * calling scope and types it as RemoteCountriesDataSource; the definition parameters are unused.
 */
package com.tordeto.create

import com.tordeto.create.data.api.common.APIClient
import com.tordeto.create.domain.countries.RemoteCountriesDataSource
import com.tordeto.create.domain.countries.RemoteCountriesDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CountriesRemoteDataSourceFactory = { scope: Scope, parameters: DefinitionParameters ->
    RemoteCountriesDataSourceImpl(scope.get<APIClient>()) as RemoteCountriesDataSource
}
