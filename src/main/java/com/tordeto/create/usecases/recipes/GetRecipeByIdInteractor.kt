/*
 * Declares the suspending lookup of one recipe by country and numeric id.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.Recipe

interface GetRecipeByIdInteractor {
    suspend fun execute(country: String, id: Long): Recipe
}
