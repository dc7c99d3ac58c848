/*
 * Holds one search hit, whose description and image link may be null.
 */
package com.tordeto.create.data.api.recipes.responses

data class RecipeSearchResultResponse(
    val id: String,
    val title: String,
    val description: String?,
    val link: String,
    val imageLink: String?
)
