/*
 * Parcelable screen for the recipes list, optionally carrying a recipes deeplink filter.
 */
package com.tordeto.create.ui.recipes.list

import com.tordeto.create.ui.base.ParcelableScreen
import com.tordeto.create.utils.DeepLinkType
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecipesListScreen(
    val deeplink: DeepLinkType.RecipesFilter? = null
) : ParcelableScreen
