/*
 * Searches recipe tags by passing country, query and count unchanged to the recipe tags data
 * source and returning its list.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipeTagsDataSource

class SearchRecipeTagsInteractorImpl(private val recipeTagsDataSource: RecipeTagsDataSource) :
    SearchRecipeTagsInteractor {

    override suspend fun execute(country: String, query: String, count: Int) =
        recipeTagsDataSource.searchTags(country, query, count)
}
