/*
 * Parcelable screen result pairing a filter id with the set of sub-filter ids chosen under it.
 */
package com.tordeto.create.ui.recipes.filters.subfilters

import android.os.Parcelable
import com.arasthel.navigation.screen.ScreenResult
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipesSubFilterResult(
    val filterId: Long,
    val filters: Set<Long>
) : ScreenResult, Parcelable
