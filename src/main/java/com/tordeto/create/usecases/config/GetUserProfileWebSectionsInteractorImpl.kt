/*
 * Passes the nested string map from RemoteConfig through unchanged, without caching or error
 * handling of its own.
 */
package com.tordeto.create.usecases.config

import com.tordeto.create.data.remote_config.RemoteConfig

class GetUserProfileWebSectionsInteractorImpl(
    private val remoteConfig: RemoteConfig
) : GetUserProfileWebSectionsInteractor {
    override suspend fun execute(): Map<String, Map<String, String>> {
        return remoteConfig.getUserProfileWebSections()
    }
}
