/*
 * Declares a suspending source of remotely managed app settings; some are returned as plain
 * strings or flags, and others are decoded from JSON into lists and maps.
 */
package com.tordeto.create.data.remote_config

import com.fasterxml.jackson.core.JsonProcessingException
import com.tordeto.create.domain.config.TypeformConfigMapping
import com.tordeto.create.domain.recipes.RecipeFilterMapping

interface RemoteConfig {
    suspend fun init()
    /**
     * JSON getters can fail when the remote value is malformed. The annotation exposes
     * JsonProcessingException as a checked exception to Java callers.
     */
    @Throws(JsonProcessingException::class)
    suspend fun getRecipeFiltersMappings(): Map<String, List<RecipeFilterMapping>>
    suspend fun getBlogSupportedCountries(): Array<String>
    suspend fun getBlogRedirectedCountries(): Map<String, String>
    @Throws(JsonProcessingException::class)
    suspend fun getTypeformConfig(): Map<String, List<TypeformConfigMapping>>
    suspend fun getWebViewIgnoredURLs(): List<String>
    suspend fun getCompliancePolicyURL(): String
    suspend fun getUserProfileWebSections(): Map<String, Map<String, String>>
    suspend fun shouldOpenEcommerceOnLaunch(): Boolean
}
