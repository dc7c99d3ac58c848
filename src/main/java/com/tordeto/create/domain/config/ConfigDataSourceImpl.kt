/*
 * Holds the app config in a StateFlow. Both fetch methods map the API response and store it
 * through currentConfig, which pushes it to collectors of config. Collectors get nothing until the
 * first fetch has stored a value.
 */
package com.tordeto.create.domain.config

import com.tordeto.create.data.api.common.APIClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class ConfigDataSourceImpl(
    private val apiClient: APIClient
) : ConfigDataSource {

    /**
     * A StateFlow skips a value equal to the current one, so fetching identical config again emits
     * nothing.
     */
    private val configEmitter = MutableStateFlow<ConfigInfo?>(null)

    override var currentConfig: ConfigInfo?
        get() = configEmitter.value
        set(value) {
            configEmitter.value = value
        }

    override val config: Flow<ConfigInfo>
        get() = configEmitter.filterNotNull()

    override suspend fun getConfigByCountry(countryId: String) {
        currentConfig = ConfigInfo.fromAPIResponse(apiClient.getConfigByCountry(countryId))
    }

    override suspend fun refreshConfig() {
        currentConfig = ConfigInfo.fromAPIResponse(apiClient.getConfig())
    }
}
