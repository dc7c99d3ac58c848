/*
 * Koin definition that wraps the scope's CountriesRepository in the get-countries interactor and
 * returns it under its interface type; the parameters are ignored.
 */
package com.tordeto.create

import com.tordeto.create.domain.countries.CountriesRepository
import com.tordeto.create.usecases.countries.GetCountriesInteractor
import com.tordeto.create.usecases.countries.GetCountriesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val GetCountriesInteractorFactory = { scope: Scope, parameters: DefinitionParameters ->
    GetCountriesInteractorImpl(scope.get<CountriesRepository>()) as GetCountriesInteractor
}
