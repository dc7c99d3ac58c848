/*
 * Request body for adding a recipe to a wishlist, sent as JSON.
 */
package com.tordeto.create.data.api.common.requests

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson writes each property under its annotated key.
 */
data class WishlistAddRequest(
    @JsonProperty("recipe_id") val recipeId: String,
    @JsonProperty("name") val name: String,
    @JsonProperty("image_url") val imageUrl: String,
    @JsonProperty("prep_time") val prepTime: String
)
