/*
 * Declares a suspending tag search by country, query text and result count.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipeTag

interface SearchRecipeTagsInteractor {
    suspend fun execute(country: String, query: String, count: Int): List<RecipeTag>
}
