/*
 * Declares the suspending lookup of one recipe by country code and slug.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.Recipe

interface GetRecipeBySlugInteractor {
    suspend fun execute(countryCode: String, slug: String): Recipe
}
