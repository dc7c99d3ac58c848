/*
 * Backs RemoteConfig with Firebase Remote Config. init fetches and activates the remote values,
 * and each getter reads one key from the activated set. Keys that hold JSON are decoded by the
 * injected Jackson ObjectMapper into the type the method declares, using the reified readValue
 * extension. Nothing is cached, so every call re-reads the key and re-parses it.
 */
package com.tordeto.create.data.remote_config

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tordeto.create.domain.config.TypeformConfigMapping
import com.tordeto.create.domain.recipes.RecipeFilterMapping
import kotlinx.coroutines.tasks.await

class RemoteConfigFirebase(
    private val remoteConfig: FirebaseRemoteConfig,
    private val objectMapper: ObjectMapper
) : RemoteConfig {

    override suspend fun init() {
        // await suspends until the Firebase task finishes and rethrows its failure, so a failed
        // fetch surfaces as an exception from init.
        remoteConfig.fetchAndActivate().await()
    }

    @Throws(JsonProcessingException::class)
    override suspend fun getRecipeFiltersMappings(): Map<String, List<RecipeFilterMapping>> {
        val jsonString = remoteConfig.getString("recipe_product_filters")
        val mapper = objectMapper
        // Jackson takes the target type from the return type, so the value must be a JSON object
        // whose values are arrays of RecipeFilterMapping objects.
        return mapper.readValue(jsonString)
    }

    override suspend fun getBlogSupportedCountries(): Array<String> {
        // The value is a single dash-separated string. For example, "es-pt" splits into ["es",
        // "pt"], and the parts are not trimmed.
        return remoteConfig.getString("blog_supported_countries").split(
            "-"
        ).toTypedArray()
    }

    override suspend fun getCompliancePolicyURL(): String {
        return remoteConfig.getString("compliance_policy_url")
    }
    override suspend fun getBlogRedirectedCountries(): Map<String, String> {
        // The value must be a flat JSON object with string keys and string values.
        return objectMapper.readValue(remoteConfig.getString("blog_redirected_countries"))
    }

    @Throws(JsonProcessingException::class)
    override suspend fun getTypeformConfig(): Map<String, List<TypeformConfigMapping>> {
        val jsonString = remoteConfig.getString("typeform_config")
        val mapper = objectMapper
        return mapper.readValue(jsonString)
    }

    override suspend fun getWebViewIgnoredURLs(): List<String> {
        val jsonString = remoteConfig.getString("webview_ignore_urls")
        val mapper = objectMapper
        // The value must be a JSON array of strings.
        return mapper.readValue(jsonString)
    }

    override suspend fun getUserProfileWebSections(): Map<String, Map<String, String>> {
        val jsonString = remoteConfig.getString("my_profile_web_sections")
        val mapper = objectMapper
        // The value must be a two-level JSON object whose inner values are strings.
        return mapper.readValue(jsonString)

    }

    override suspend fun shouldOpenEcommerceOnLaunch(): Boolean {
        return remoteConfig.getBoolean("open_ecommerce_on_launch")
    }

}
