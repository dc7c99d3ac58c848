/*
 * Declares one suspending search that takes a country, a term and a page number.
 */
package com.tordeto.create.data.api.recipes

import com.tordeto.create.data.api.recipes.responses.RecipeSearchResponse

/**
 * The free-text recipe search API.
 */
interface RecipesSearchAPIClient {
    suspend fun search(country: String, term: String, page: Int): RecipeSearchResponse
}
