/*
 * Fetches one recipe by country and id through the recipes data source; the inferred return type
 * must stay Recipe.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipesDataSource

class GetRecipeByIdInteractorImpl(private val recipesDataSource: RecipesDataSource) : GetRecipeByIdInteractor {

    override suspend fun execute(country: String, id: Long) =
        recipesDataSource.getRecipeById(country, id)
}
