/*
 * Declares the wishlist screen's actions for starting a load, delivering loaded items and
 * reporting a failure, and the ViewState that holds the loading flag, the items and the last
 * error.
 */
package com.tordeto.create.ui.recipes.wishlist

import com.tordeto.create.domain.recipes.WishlistItem

sealed class WishlistList {
    sealed class Action {
        object LoadWishlist : Action()
        data class WishlistLoaded(val wishlist: List<WishlistItem>) : Action()
        data class OnWishlistError(val error: Throwable) : Action()
    }

    data class ViewState(
        val isLoadingWishlist: Boolean,
        val wishlist: List<WishlistItem>,
        val wishlistError: Throwable?
    ) {

        companion object {
            /**
             * Not loading, no items, no error.
             */
            val initial =
                ViewState(
                    isLoadingWishlist = false,
                    wishlist = emptyList(),
                    wishlistError = null
                )
        }
    }
}
