/*
 * Loads new recipes through the data source's loadNewRecipes, passing country and count unchanged
 * and returning its page.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipesDataSource

class LoadNewRecipesInteractorImpl(private val recipesDataSource: RecipesDataSource) :
    LoadNewRecipesInteractor {

    override suspend fun execute(country: String, count: Int) =
        recipesDataSource.loadNewRecipes(country, count)
}
