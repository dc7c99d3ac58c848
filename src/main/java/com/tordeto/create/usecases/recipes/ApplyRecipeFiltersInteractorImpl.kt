/*
 * Applies recipe filters by resetting the recipes data source with them; the call neither suspends
 * nor returns anything.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipeFilterRequest
import com.tordeto.create.domain.recipes.RecipesDataSource

class ApplyRecipeFiltersInteractorImpl(private val recipesDataSource: RecipesDataSource) : ApplyRecipeFiltersInteractor {

    override fun execute(filters: RecipeFilterRequest) {
        recipesDataSource.reset(filters)
    }
}
