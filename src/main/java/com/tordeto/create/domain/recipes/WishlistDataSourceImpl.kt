/*
 * Passes each wishlist call to the shared APIClient. Only the read converts its results, mapping
 * each raw response into a WishlistItem, while add and remove return the client's SuccessResponse
 * unchanged.
 */
package com.tordeto.create.domain.recipes

import com.tordeto.create.data.api.common.APIClient
import com.tordeto.create.data.api.common.responses.SuccessResponse

internal class WishlistDataSourceImpl(private val apiClient: APIClient) : WishlistDataSource {
    override suspend fun getWishlistForCurrentUser(): List<WishlistItem> {
        return apiClient.getWishlistForUser().map(WishlistItem.Companion::fromResponse)
    }

    override suspend fun addItemToUserWishlist(recipe: Recipe): SuccessResponse {
        return apiClient.addItemToUserWishlist(recipe)
    }

    override suspend fun removeItemFromUserWishlist(recipe: Recipe): SuccessResponse {
        return apiClient.removeItemFromUserWishlist(recipe)
    }
}
