/*
 * Contract for fetching countries from the network as domain objects.
 */
package com.tordeto.create.domain.countries

interface RemoteCountriesDataSource {
    suspend fun getCountries(): List<Country>
}
