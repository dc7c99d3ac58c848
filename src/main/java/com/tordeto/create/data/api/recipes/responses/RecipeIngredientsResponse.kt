/*
 * One ingredient entry; only name and type are non-nullable.
 */
package com.tordeto.create.data.api.recipes.responses

data class RecipeIngredientsResponse(
    val id: Long?,
    val amount: String?,
    val unit: String?,
    val name: String,
    val notes: String?,
    val type: String
)
