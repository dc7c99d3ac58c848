/*
 * Declares a suspending call returning a RecipePage for a country and count.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipePage

interface LoadNewRecipesInteractor {
    suspend fun execute(country: String, count: Int): RecipePage
}
