/*
 * Loads the recipe category tree for a country from the category data source and returns its list
 * of nodes as given.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipeCategoriesDataSource
import com.tordeto.create.domain.recipes.RecipeCategoryNode

class GetRecipeCategoriesInteractorImpl(
    private val recipeCategoriesDataSource: RecipeCategoriesDataSource
) : GetRecipeCategoriesInteractor {

    override suspend fun execute(country: String): List<RecipeCategoryNode> =
        recipeCategoriesDataSource.getCategoryTree(country)
}
