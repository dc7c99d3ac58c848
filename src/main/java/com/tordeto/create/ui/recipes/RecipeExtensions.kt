/*
 * Recipe prep and cook times formatted for display, null when the value is missing or not an
 * integer.
 */
package com.tordeto.create.ui.recipes

import com.tordeto.create.domain.recipes.RecipeData

val RecipeData.displayPrepTime: String?
    get() = this.prepTime?.toIntOrNull()?.let { RecipeDataHelper.toFormattedTime(it) }

val RecipeData.displayCookTime: String?
    get() = this.cookTime?.toIntOrNull()?.let { RecipeDataHelper.toFormattedTime(it) }
