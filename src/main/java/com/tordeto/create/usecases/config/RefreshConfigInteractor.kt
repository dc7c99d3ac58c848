/*
 * Contract with two suspending calls that reload configuration, globally or for one country.
 */
package com.tordeto.create.usecases.config

interface RefreshConfigInteractor {
    suspend fun refresh()
    suspend fun refreshConfigByCountry(countryID: String)
}
