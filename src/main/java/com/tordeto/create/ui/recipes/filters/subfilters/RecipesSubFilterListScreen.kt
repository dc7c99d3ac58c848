package com.tordeto.create.ui.recipes.filters.subfilters

import com.tordeto.create.domain.recipes.RecipeFilterRequest
import com.tordeto.create.ui.base.ParcelableScreen
import kotlinx.parcelize.Parcelize

/**
 * [ParcelableScreen] holding the data required to populate the screen.
 */
@Parcelize
data class RecipesSubFilterListScreen(val filterId: Long, val selectedFilterIds: RecipeFilterRequest) :
    ParcelableScreen
