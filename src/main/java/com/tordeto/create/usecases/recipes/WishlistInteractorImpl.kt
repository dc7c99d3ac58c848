/*
 * Wishlist use case that passes reads, additions and removals for the current user to a
 * WishlistDataSource.
 */
package com.tordeto.create.usecases.recipes

import com.tordeto.create.domain.recipes.Recipe
import com.tordeto.create.domain.recipes.WishlistDataSource
import com.tordeto.create.domain.recipes.WishlistItem

class WishlistInteractorImpl(private val wishlistDataSource: WishlistDataSource):
    WishlistInteractor {
    override suspend fun execute(): List<WishlistItem> = wishlistDataSource.getWishlistForCurrentUser()
    /**
     * Only the result's success flag is returned, and delete reduces its result the same way.
     */
    override suspend fun add(recipe: Recipe): Boolean = wishlistDataSource.addItemToUserWishlist(recipe).success
    override suspend fun delete(recipe: Recipe): Boolean = wishlistDataSource.removeItemFromUserWishlist(recipe).success
}
