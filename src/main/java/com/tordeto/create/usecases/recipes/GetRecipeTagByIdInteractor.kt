/*
 * Declares the suspending lookup of one recipe tag by country and id.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipeTag

interface GetRecipeTagByIdInteractor {
    suspend fun execute(country: String, id: Long): RecipeTag
}
