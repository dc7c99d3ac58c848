/*
 * Lets a recipes-list action flow mark the wishlist as loaded without fetching any items.
 */
package com.tordeto.create.ui.recipes.list

import kotlinx.coroutines.flow.FlowCollector

/** Emits an empty [RecipesList.Action.WishlistLoaded]. */
internal suspend fun FlowCollector<RecipesList.Action>.emitEmptyWishlist() {
    emit(RecipesList.Action.WishlistLoaded(emptyList()))
}
