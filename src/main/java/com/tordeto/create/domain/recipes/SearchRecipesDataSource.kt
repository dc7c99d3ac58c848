package com.tordeto.create.domain.recipes

/**
 * Searches recipes in [country] matching [term].
 */
interface SearchRecipesDataSource {
    suspend fun search(country: String, term: String): List<RecipeSearchResult>
}
