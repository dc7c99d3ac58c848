/*
 * Koin definition that builds the bundled countries data source and exposes it as the
 * LocalCountriesDataSource interface, ignoring both the scope and the parameters.
 */
package com.tordeto.create

import com.tordeto.create.domain.countries.LocalCountriesDataSource
import com.tordeto.create.domain.countries.LocalCountriesDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val CountriesLocalDataSourceFactory = { scope: Scope, parameters: DefinitionParameters ->
    LocalCountriesDataSourceImpl() as LocalCountriesDataSource
}
