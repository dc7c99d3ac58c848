/*
 * Serves countries from the local cache and calls the remote source only when the cache is empty.
 * The remote list is stored before it is returned.
 */
package com.tordeto.create.domain.countries

class CountriesRepositoryImpl(
    private val localDataSource: LocalCountriesDataSource,
    private val remoteDataSource: RemoteCountriesDataSource
) : CountriesRepository {

    override suspend fun getCountries(): List<Country> {
        val localCountries: List<Country> = localDataSource.getCountries()
        if (localCountries.isNotEmpty())
            return localCountries
        val remoteCountries: List<Country> =
            remoteDataSource.getCountries().sortedBy { it.name }
        localDataSource.persist(remoteCountries)
        return remoteCountries
    }
}
