/*
 * Fetches a recipe by country code and slug through the recipes data source, passing both
 * arguments unchanged.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipesDataSource

class GetRecipeBySlugInteractorImpl(private val recipesDataSource: RecipesDataSource) :
    GetRecipeBySlugInteractor {

    override suspend fun execute(countryCode: String, slug: String) =
        recipesDataSource.getRecipeBySlug(countryCode, slug)
}
