/*
 * Declares a suspending recipe search by country and term, returning a list of results.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipeSearchResult

interface SearchRecipesInteractor {
    suspend fun execute(country: String, term: String): List<RecipeSearchResult>
}
