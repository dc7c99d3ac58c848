/*
 * Declares a suspending fetch of recipe filter mappings for a country, marked as throwing
 * JsonProcessingException.
 */
package com.tordeto.create.usecases.recipes

import com.fasterxml.jackson.core.JsonProcessingException
import com.tordeto.create.domain.recipes.RecipeFilterMapping

interface GetRecipeProductMappingsInteractor {
    @Throws(JsonProcessingException::class)
    suspend fun execute(country: String): List<RecipeFilterMapping>
}
