/*
 * Holds one wishlist entry with non-null fields, exposed through the FaillibleWishlistItemResponse
 * interface.
 */
package com.tordeto.create.data.api.recipes.responses

import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * Makes Jackson bind this class with its default deserializer rather than any custom one.
 */
@JsonDeserialize(
    using = JsonDeserializer.None::class
)
data class WishlistItemResponse(
    override val id: Long,
    override val recipeId: String,
    override val name: String,
    override val imageUrl: String,
    override val prepTime: String
) : FaillibleWishlistItemResponse
