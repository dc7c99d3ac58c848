/*
 * Source of app config: an observable stream, the latest value, and fetch triggers.
 */
package com.tordeto.create.domain.config

import kotlinx.coroutines.flow.Flow

interface ConfigDataSource {
    val config: Flow<ConfigInfo>
    var currentConfig: ConfigInfo?
    suspend fun getConfigByCountry(countryId: String)
    suspend fun refreshConfig()
}
