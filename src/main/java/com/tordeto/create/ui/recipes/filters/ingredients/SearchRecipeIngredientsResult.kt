/*
 * Parcelable screen result that returns the chosen tag ids as a Set, so duplicates collapse.
 */
package com.tordeto.create.ui.recipes.filters.ingredients

import android.os.Parcelable

import com.arasthel.navigation.screen.ScreenResult

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchRecipeIngredientsResult(val tagIds: Set<Long>) : ScreenResult, Parcelable
