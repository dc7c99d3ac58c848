/*
 * Holds one recipe's full data, nesting categories, products, ingredients, instructions and tags
 * as lists of their own response types.
 */
package com.tordeto.create.data.api.recipes.responses

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * ingredients and instructions are read from the JSON keys ingredients_flat and instructions_flat.
 * The other property names follow the mapper's configuration.
 */
data class RecipeDataResponse (
    val id: Long,
    val imageUrl: String?,
    val imageThumbnailUrl: String?,
    val name: String,
    val summary: String,
    val authorName: String,
    var servings: String,
    var servingsUnit: String,
    val prepTime: String,
    val cookTime: String,
    val customTime: String,
    val customTimeLabel: String,
    val categories: List<RecipeCategoryResponse>,
    val products: List<RecipeProductResponse>,
    @JsonProperty("ingredients_flat") val ingredients: List<RecipeIngredientsResponse>,
    @JsonProperty("instructions_flat") val instructions: List<RecipeInstructionsResponse>,
    val tags: List<RecipeTagsResponse>
)
