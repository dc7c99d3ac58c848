/*
 * Declares the suspending fetch of the recipe category tree for one country.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipeCategoryNode

interface GetRecipeCategoriesInteractor {
    suspend fun execute(country: String): List<RecipeCategoryNode>
}
