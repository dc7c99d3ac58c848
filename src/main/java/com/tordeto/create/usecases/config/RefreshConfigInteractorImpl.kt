/*
 * Forwards both refresh calls to ConfigDataSource, adding no logic or error handling.
 */
package com.tordeto.create.usecases.config

import com.tordeto.create.domain.config.ConfigDataSource

class RefreshConfigInteractorImpl(
    private val configDataSource: ConfigDataSource
) : RefreshConfigInteractor {
    override suspend fun refresh() {
        configDataSource.refreshConfig()
    }

    override suspend fun refreshConfigByCountry(countryID: String) {
        // Any value getConfigByCountry returns is not used here.
        configDataSource.getConfigByCountry(countryID)
    }
}
