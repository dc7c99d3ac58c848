/*
 * Maps the RecipesAPIClient calls onto the Retrofit interface RecipesAPIDefinition. Each call
 * first asks api() for a definition bound to the current base URL, reusing the cached one while
 * that URL is unchanged and building a new Retrofit when it differs. All those Retrofits share one
 * lazily built OkHttp client.
 */
package com.tordeto.create.data.api.recipes

import com.fasterxml.jackson.databind.ObjectMapper
import com.tordeto.create.data.api.common.calladapters.APIErrorCallAdapterFactory
import com.tordeto.create.data.api.common.interceptors.CrashlyticsURLLoggingInterceptor
import com.tordeto.create.data.api.recipes.responses.FaillibleRecipeResponse
import com.tordeto.create.data.api.recipes.responses.RecipeCategoryResponse
import com.tordeto.create.data.api.recipes.responses.RecipeResponse
import com.tordeto.create.data.api.recipes.responses.RecipeTagsResponse
import com.tordeto.create.domain.config.ConfigDataSource
import com.tordeto.create.usecases.recipes.GetRecipesCountryInteractor
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Calls the recipe REST API under its base URL: the system property create.recipes.url, else the
 * blog.base_url of the loaded server config. The URL is read on every call, so a config that
 * arrives later (or another country's config) is followed. Error bodies become APIResponseError.
 */
class RecipesAPIClientImpl(
    private val objectMapper: ObjectMapper,
    // Every call already carries its country; kept for the constructor shape the definitions use.
    @Suppress("unused") private val getRecipesCountryInteractor: GetRecipesCountryInteractor,
    private val configDataSource: ConfigDataSource,
) : RecipesAPIClient {

    /**
     * The last base URL and the definition built for it, replaced together as one pair.
     */
    private var api: Pair<String, RecipesAPIDefinition>? = null

    private fun api(): RecipesAPIDefinition {
        // The system property wins over the config; with neither, the IOException reaches the
        // caller of whichever method ran.
        val url = System.getProperty("create.recipes.url")
            ?: configDataSource.currentConfig?.recipesInfo?.baseUrl
            ?: throw IOException("No recipe API URL: create.recipes.url is unset and the config has no blog.base_url")
        // Compared as the raw string, before recipesRetrofit adds the trailing '/', so the same
        // URL given with and without the slash builds a second Retrofit.
        api?.let { (u, a) -> if (u == url) return a }
        return recipesRetrofit(url, objectMapper).create(RecipesAPIDefinition::class.java).also { api = url to it }
    }

    override suspend fun getRecipes(
        country: String, loadBefore: Date?, loadAfter: Date?, page: Int, count: Int,
        categoryIds: List<Long>, tagIds: List<Long>
    ): RecipesPage {
        // Id lists are joined with commas, so [3, 7] is sent as "3,7"; an empty list becomes null,
        // and Retrofit leaves a null @Query out of the URL. Dates go out as UTC ISO-8601 Instant
        // strings. If 20 are asked for and 2 entries are null, the page holds 18 recipes but
        // loaded is 20.
        val all = api().getRecipes(
            country, page, count, loadBefore?.toInstant()?.toString(), loadAfter?.toInstant()?.toString(),
            categoryIds.takeIf { it.isNotEmpty() }?.joinToString(","), tagIds.takeIf { it.isNotEmpty() }?.joinToString(",")
        )
        // Recipes that failed to parse arrive as null; they still count as loaded.
        return RecipesPage(all.filterIsInstance<RecipeResponse>(), all.size)
    }

    /**
     * These pass straight through, each resolving the base URL again via api().
     */
    override suspend fun getRecipeById(country: String, id: Long) = api().getRecipeById(country, id)

    override suspend fun getRecipeBySlug(countryCode: String, slug: String) = api().getRecipeBySlug(countryCode, slug)

    override suspend fun getCategories(country: String, page: Int, perPage: Int) = api().getCategories(country, page, perPage)

    override suspend fun searchTags(country: String, query: String, count: Int) = api().searchTags(country, query, count)

    override suspend fun getTagById(country: String, id: Long) = api().getTagById(country, id)
}

/**
 * Paths have no leading '/', so they resolve under the base URL's own path; without the trailing
 * '/' the base's last segment would be replaced.
 */
interface RecipesAPIDefinition {
    @GET("{country}/recipes")
    suspend fun getRecipes(
        @Path("country") country: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("before") before: String?,
        @Query("after") after: String?,
        @Query("categories") categories: String?,
        @Query("tags") tags: String?
    ): List<FaillibleRecipeResponse?>

    @GET("{country}/recipes/{id}")
    suspend fun getRecipeById(@Path("country") country: String, @Path("id") id: Long): RecipeResponse

    @GET("{country}/recipes")
    suspend fun getRecipeBySlug(@Path("country") country: String, @Query("slug") slug: String): RecipeResponse

    @GET("{country}/categories")
    suspend fun getCategories(
        @Path("country") country: String, @Query("page") page: Int, @Query("per_page") perPage: Int
    ): List<RecipeCategoryResponse>

    @GET("{country}/tags")
    suspend fun searchTags(
        @Path("country") country: String, @Query("search") query: String, @Query("per_page") count: Int
    ): List<RecipeTagsResponse>

    @GET("{country}/tags/{id}")
    suspend fun getTagById(@Path("country") country: String, @Path("id") id: Long): RecipeTagsResponse
}

/**
 * Built on first use and shared by every recipe Retrofit; it adds only the URL-logging
 * interceptor, with no auth or common headers, and waits up to 30 seconds per read.
 */
private val recipesHttpClient by lazy {
    OkHttpClient.Builder()
        .addInterceptor(CrashlyticsURLLoggingInterceptor())
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
}

/** A Retrofit for one of the recipe servers; [baseUrl] gets the trailing '/' Retrofit needs. */
internal fun recipesRetrofit(baseUrl: String, objectMapper: ObjectMapper): Retrofit = Retrofit.Builder()
    .client(recipesHttpClient)
    .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
    .addConverterFactory(JacksonConverterFactory.create(objectMapper))
    .addCallAdapterFactory(APIErrorCallAdapterFactory.create())
    .build()
