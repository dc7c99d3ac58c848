/*
 * Maps recipe search results into one model from two sources: an API response, which starts with
 * no prep time and outside the wishlist, or a wishlist item, which starts wishlisted.
 */
package com.tordeto.create.domain.recipes

import com.tordeto.create.data.api.recipes.responses.RecipeSearchResultResponse
import com.tordeto.create.ui.recipes.RecipeDataHelper

data class RecipeSearchResult(
    val id: String,
    val title: String,
    val description: String?,
    val link: String,
    val imageLink: String?,
    val prepTime: String?,
    var inWishlist: Boolean
) {
    constructor(response: RecipeSearchResultResponse) : this(
        id = response.id,
        title = response.title,
        description = response.description,
        link = response.link,
        imageLink = response.imageLink,
        prepTime = null,
        inWishlist = false,
    )

    companion object {
        // The recipe id doubles as the link, and prep time is formatted by RecipeDataHelper.
        fun fromWishlistItem(item: WishlistItem) = RecipeSearchResult(
            id = item.recipeId,
            title = item.name,
            description = null,
            imageLink = item.imageUrl,
            link = item.recipeId,
            prepTime = RecipeDataHelper.toFormattedTime(item.prepTime),
            inWishlist = true,
        )
    }
}
