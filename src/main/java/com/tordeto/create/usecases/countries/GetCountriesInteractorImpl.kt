/*
 * Hands country loading straight to the repository and returns its list as is, with no filtering
 * or caching.
 */
package com.tordeto.create.usecases.countries

import com.tordeto.create.domain.countries.CountriesRepository
import com.tordeto.create.domain.countries.Country

/**
 * Implementation of [GetCountriesInteractor]
 */
class GetCountriesInteractorImpl(
    private val countriesRepository: CountriesRepository
) : GetCountriesInteractor {
    override suspend fun getCountries(): List<Country> {
        return countriesRepository.getCountries()
    }
}
