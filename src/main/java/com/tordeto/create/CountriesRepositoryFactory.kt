/*
 * Koin definition that assembles the countries repository from the local and remote sources
 * resolved in the requesting scope, so both bindings must be reachable from that scope; the result
 * is typed as CountriesRepository.
 */
package com.tordeto.create

import com.tordeto.create.domain.countries.CountriesRepository
import com.tordeto.create.domain.countries.CountriesRepositoryImpl
import com.tordeto.create.domain.countries.LocalCountriesDataSource
import com.tordeto.create.domain.countries.RemoteCountriesDataSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CountriesRepositoryFactory = { scope: Scope, parameters: DefinitionParameters ->
    CountriesRepositoryImpl(
        scope.get<LocalCountriesDataSource>(),
        scope.get<RemoteCountriesDataSource>()
    ) as CountriesRepository
}
