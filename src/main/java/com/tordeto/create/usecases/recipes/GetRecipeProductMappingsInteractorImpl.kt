/*
 * Reads recipe filter mappings from remote config and picks out the list for one country.
 */
package com.tordeto.create.usecases.recipes

import com.fasterxml.jackson.core.JsonProcessingException
import com.tordeto.create.data.remote_config.RemoteConfig
import com.tordeto.create.domain.recipes.RecipeFilterMapping

class GetRecipeProductMappingsInteractorImpl(private val remoteConfig: RemoteConfig) :
    GetRecipeProductMappingsInteractor {
    @Throws(JsonProcessingException::class)
    override suspend fun execute(country: String): List<RecipeFilterMapping> {
        // The whole country-keyed map is read on each call; a country with no entry yields an
        // empty list rather than null.
        return remoteConfig.getRecipeFiltersMappings()[country] ?: emptyList()
    }
}
