/*
 * Returns RemoteConfig's ignored-URL list as is; failures from that call propagate to the caller.
 */
package com.tordeto.create.usecases.config

import com.tordeto.create.data.remote_config.RemoteConfig

class GetWebViewIgnoredURLsInteractorImpl(
    private val remoteConfig: RemoteConfig
) : GetWebViewIgnoredURLsInteractor {
    override suspend fun execute(): List<String> {
        return remoteConfig.getWebViewIgnoredURLs()
    }
}
