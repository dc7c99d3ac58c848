/*
 * Returns the data source's config Flow unchanged, adding no mapping, filtering or caching of its
 * own.
 */
package com.tordeto.create.usecases.config

import com.tordeto.create.domain.config.ConfigDataSource
import com.tordeto.create.domain.config.ConfigInfo

import kotlinx.coroutines.flow.Flow

class GetConfigInteractorImpl(
    private val configDataSource: ConfigDataSource
) : GetConfigInteractor {
    override fun execute(): Flow<ConfigInfo> {
        return configDataSource.config
    }
}
