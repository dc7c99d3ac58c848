/*
 * Runs a recipe search through the search API client, always asking for page 1, and maps each raw
 * result to a RecipeSearchResult.
 */
package com.tordeto.create.domain.recipes

import com.tordeto.create.data.api.recipes.RecipesSearchAPIClient

internal class SearchRecipesDataSourceImpl(
        private val recipesSearchAPIClient: RecipesSearchAPIClient
) : SearchRecipesDataSource {

    override suspend fun search(country: String, term: String): List<RecipeSearchResult> {
        return recipesSearchAPIClient.search(country, term, 1).results.map(::RecipeSearchResult)
    }

}
