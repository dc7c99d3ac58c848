/*
 * Delegates straight to RemoteConfig's Typeform config lookup; any JsonProcessingException from it
 * passes to the caller unhandled.
 */
package com.tordeto.create.usecases.config

import com.fasterxml.jackson.core.JsonProcessingException
import com.tordeto.create.data.remote_config.RemoteConfig
import com.tordeto.create.domain.config.TypeformConfigMapping

class GetTypeformConfigInteractorImpl(
    private val remoteConfig: RemoteConfig
) : GetTypeformConfigInteractor {
    /**
     * The annotation lets Java callers catch the checked JsonProcessingException.
     */
    @Throws(JsonProcessingException::class)
    override suspend fun execute(): Map<String, List<TypeformConfigMapping>> {
        return remoteConfig.getTypeformConfig()
    }
}
