package com.tordeto.create.data.api.recipes.responses

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.tordeto.create.data.api.recipes.deserializers.PermissiveWishlistItemDeserializer

/**
 * Uses a permissive deserializer, so a failed parse yields null.
 */
@JsonDeserialize(using = PermissiveWishlistItemDeserializer::class)
interface FaillibleWishlistItemResponse {
    val id: Long
    val recipeId: String
    val name: String
    val prepTime: String
    val imageUrl: String
}
