/*
 * Declares the suspending fetch of a further page of recipes for a country.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipePage

interface LoadMoreRecipesInteractor {
    suspend fun execute(country: String, count: Int): RecipePage
}
