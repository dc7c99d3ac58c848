/*
 * Holds one product linked to a recipe, with its id, uid, name and product link.
 */
package com.tordeto.create.data.api.recipes.responses

import com.fasterxml.jackson.annotation.JsonProperty

data class RecipeProductResponse(
    val id: Long,
    val name: String,
    val uid: Long,
    val productLink: String,
    @JsonProperty("product_image_url") val imageLink: String?
)
