/*
 * Contract exposing configuration as a Flow of ConfigInfo values.
 */
package com.tordeto.create.usecases.config

import com.tordeto.create.domain.config.ConfigInfo

import kotlinx.coroutines.flow.Flow

interface GetConfigInteractor {
    fun execute(): Flow<ConfigInfo>
}
