/*
 * List entries: either a loading row or a row wrapping one recipe.
 */
package com.tordeto.create.ui.recipes.list

import com.tordeto.create.domain.recipes.Recipe

sealed class RecipeListAdapterItem {
    object LoaderItem : RecipeListAdapterItem()
    data class RecipeItem(val recipe: Recipe) : RecipeListAdapterItem()
}
