/*
 * Suspending lookup of mapping lists keyed by string; may throw Jackson's JsonProcessingException.
 */
package com.tordeto.create.usecases.config

import com.fasterxml.jackson.core.JsonProcessingException
import com.tordeto.create.domain.config.TypeformConfigMapping

interface GetTypeformConfigInteractor {
    @Throws(JsonProcessingException::class)
    suspend fun execute(): Map<String, List<TypeformConfigMapping>>
}
