/*
 * Parcelable screen whose only argument is a RecipeFilterRequest, which @Parcelize writes into its
 * parcel.
 */
package com.tordeto.create.ui.recipes.filters.ingredients

import com.tordeto.create.domain.recipes.RecipeFilterRequest
import com.tordeto.create.ui.base.ParcelableScreen

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchRecipeIngredientsScreen(val filters: RecipeFilterRequest) : ParcelableScreen
