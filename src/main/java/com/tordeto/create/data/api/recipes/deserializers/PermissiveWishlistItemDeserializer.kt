package com.tordeto.create.data.api.recipes.deserializers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import com.tordeto.create.data.api.recipes.responses.FaillibleWishlistItemResponse
import com.tordeto.create.data.api.recipes.responses.WishlistItemResponse

/**
 * Deserializes a wishlist item leniently, as [PermissiveRecipeDeserializer] does a recipe: any
 * failure while reading it yields null instead of failing the whole response.
 */
class PermissiveWishlistItemDeserializer : JsonDeserializer<FaillibleWishlistItemResponse>() {

    override fun deserialize(
        p: JsonParser,
        ctxt: DeserializationContext
    ): FaillibleWishlistItemResponse? {
        return runCatching {
            val node: JsonNode = p.codec.readTree(p)
            p.codec.treeToValue(node, WishlistItemResponse::class.java)
        }.getOrNull()
    }
}
