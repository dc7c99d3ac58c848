/*
 * Navigation destination carrying the recipe to show, parcelable so it fits in a bundle.
 */
package com.tordeto.create.ui.recipes.detail

import com.tordeto.create.domain.recipes.Recipe
import com.tordeto.create.ui.base.ParcelableScreen
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipeDetailScreen(val recipe: Recipe, val isGuestLogin: Boolean = false): ParcelableScreen
