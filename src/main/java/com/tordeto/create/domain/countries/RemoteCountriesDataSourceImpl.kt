/*
 * Fetches countries from APIClient and maps each response to a Country, keeping the server's
 * order. The repository does the sorting.
 */
package com.tordeto.create.domain.countries

import com.tordeto.create.data.api.common.APIClient

class RemoteCountriesDataSourceImpl(
    private val apiClient: APIClient
) : RemoteCountriesDataSource {

    override suspend fun getCountries(): List<Country> =
        apiClient.getCountries().map { countryResponse ->
            Country.fromResponse(countryResponse)
        }
}
