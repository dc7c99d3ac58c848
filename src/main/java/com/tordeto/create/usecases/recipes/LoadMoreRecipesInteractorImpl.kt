/*
 * Loads more recipes by passing country and count unchanged to the recipes data source and
 * returning its page.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipesDataSource

class LoadMoreRecipesInteractorImpl(private val recipesDataSource: RecipesDataSource) :
    LoadMoreRecipesInteractor {

    override suspend fun execute(country: String, count: Int) =
        recipesDataSource.getMoreRecipes(country, count)
}
