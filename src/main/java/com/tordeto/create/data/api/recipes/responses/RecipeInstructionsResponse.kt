/*
 * Holds one instruction step, in which only the text and the image URL may be null.
 */
package com.tordeto.create.data.api.recipes.responses

data class RecipeInstructionsResponse(
    val name: String,
    val text: String?,
    val imageUrl: String?,
    val type: String
)
