/*
 * Recipe category node; children nests further categories and may be null.
 */
package com.tordeto.create.data.api.recipes.responses

data class RecipeCategoryResponse(
    val termId: Long?,
    val id: Long?,
    val name: String,
    val count: Int,
    val parent: Long,
    val children: List<RecipeCategoryResponse>?
)
