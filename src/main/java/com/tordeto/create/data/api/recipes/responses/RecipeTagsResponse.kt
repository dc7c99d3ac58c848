/*
 * Holds one tag name with its count; either id field may be null.
 */
package com.tordeto.create.data.api.recipes.responses

data class RecipeTagsResponse(
    val termId: Long?,
    val id: Long?,
    val name: String,
    val count: Int
)
