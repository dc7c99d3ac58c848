/*
 * Contract for loading the list of countries from whatever source.
 */
package com.tordeto.create.domain.countries

interface CountriesRepository {
    suspend fun getCountries(): List<Country>
}
