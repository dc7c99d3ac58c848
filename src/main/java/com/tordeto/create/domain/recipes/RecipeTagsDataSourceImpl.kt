package com.tordeto.create.domain.recipes

import com.tordeto.create.data.api.recipes.RecipesAPIClient
import kotlin.math.min

class RecipeTagsDataSourceImpl(
    private val recipesAPIClient: RecipesAPIClient,
): RecipeTagsDataSource {
    /**
     * Keyed by country and query. With 10 cached tags, count 5 returns the first 5, while count 20
     * makes a new request.
     */
    private val cachedSearchs = mutableMapOf<String, List<RecipeTag>>()
    private val cached = mutableMapOf<Long, RecipeTag>()

    override suspend fun searchTags(country: String, query: String?, count: Int): List<RecipeTag> =
        (query ?: "").let { q -> cachedSearchs[searchKey(country, q)]?.takeIf { it.size >= count }?.let { it.subList(0, min(it.size, count)) } ?: doSearchTags(country, q, count) }

    private fun searchKey(country: String, query: String): String = "$country\u0000$query"

    override suspend fun getTagById(country: String, id: Long): RecipeTag = cached[id] ?: doGetTagById(country, id)

    private suspend fun doSearchTags(country: String, query: String, count: Int): List<RecipeTag> =
        recipesAPIClient.searchTags(country, query, count).map(::RecipeTag).apply {
            cachedSearchs[searchKey(country, query)] = this
            // Each searched tag also fills the id cache, so getTagById can answer without a
            // network call.
            forEach { cached[it.id] = it }
        }

    // Cached under the id of the parsed tag, which may differ from the requested one
    private suspend fun doGetTagById(country: String, id: Long): RecipeTag =
        recipesAPIClient.getTagById(country, id).let(::RecipeTag).apply { cached[this.id] = this }
}
