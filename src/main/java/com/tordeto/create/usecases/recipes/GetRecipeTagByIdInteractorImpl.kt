/*
 * Fetches one recipe tag by country and id, passing both unchanged to the recipe tags data source.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipeTagsDataSource

class GetRecipeTagByIdInteractorImpl(
    private val recipeTagsDataSource: RecipeTagsDataSource
) : GetRecipeTagByIdInteractor {

    override suspend fun execute(country: String, id: Long) =
        recipeTagsDataSource.getTagById(country, id)
}
