/*
 * Contract for a suspending load of the full country list.
 */
package com.tordeto.create.usecases.countries

import com.tordeto.create.domain.countries.Country

interface GetCountriesInteractor {
    suspend fun getCountries(): List<Country>
}
