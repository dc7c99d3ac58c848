package com.tordeto.create.data.api.recipes

import com.fasterxml.jackson.databind.ObjectMapper
import com.tordeto.create.data.api.recipes.responses.RecipeSearchResponse
import com.tordeto.create.usecases.recipes.GetRecipesCountryInteractor
import java.io.IOException
import org.koin.core.KoinComponent
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Calls the recipe search API under its base URL: the system property create.recipes.search.url,
 * else the Koin property RECIPES_SEARCH_API_URL. Read on every call.
 */
class RecipesSearchAPIClientImpl(
    private val objectMapper: ObjectMapper,
    // Every call already carries its country; kept for the constructor shape the definitions use.
    @Suppress("unused") private val getRecipesCountryInteractor: GetRecipesCountryInteractor,
) : RecipesSearchAPIClient, KoinComponent {

    private var api: Pair<String, RecipesSearchAPIDefinition>? = null

    private fun api(): RecipesSearchAPIDefinition {
        val url = System.getProperty("create.recipes.search.url")
            ?: getKoin().getProperty<String>("RECIPES_SEARCH_API_URL")
            ?: throw IOException("No recipe search URL: create.recipes.search.url and RECIPES_SEARCH_API_URL are unset")
        api?.let { (u, a) -> if (u == url) return a }
        return recipesRetrofit(url, objectMapper).create(RecipesSearchAPIDefinition::class.java).also { api = url to it }
    }

    override suspend fun search(country: String, term: String, page: Int) = api().search(country, term, page)
}

interface RecipesSearchAPIDefinition {
    @GET("{country}/search")
    suspend fun search(
        @Path("country") country: String, @Query("q") term: String, @Query("page") page: Int
    ): RecipeSearchResponse
}
