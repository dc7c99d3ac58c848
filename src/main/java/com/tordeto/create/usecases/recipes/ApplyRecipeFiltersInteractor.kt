/*
 * Declares a non-suspending contract for applying one set of recipe filters.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.RecipeFilterRequest

interface ApplyRecipeFiltersInteractor {
    fun execute(filters: RecipeFilterRequest)
}
