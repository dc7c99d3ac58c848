/*
 * Declares suspend calls that read the current user's wishlist and add a recipe to it or remove
 * one from it.
 */
package com.tordeto.create.domain.recipes

import com.tordeto.create.data.api.common.responses.SuccessResponse

interface WishlistDataSource {
    suspend fun getWishlistForCurrentUser(): List<WishlistItem>
    suspend fun addItemToUserWishlist(recipe: Recipe): SuccessResponse
    suspend fun removeItemFromUserWishlist(recipe: Recipe): SuccessResponse
}
