package com.tordeto.create.data.api.recipes

import com.tordeto.create.data.api.recipes.responses.RecipeCategoryResponse
import com.tordeto.create.data.api.recipes.responses.RecipeResponse
import com.tordeto.create.data.api.recipes.responses.RecipeTagsResponse
import java.util.Date

/**
 * The recipe REST API, as the recipe data sources call it. Empty id lists mean no filter.
 */
interface RecipesAPIClient {
    suspend fun getRecipes(
        country: String,
        loadBefore: Date?,
        loadAfter: Date?,
        page: Int,
        count: Int,
        categoryIds: List<Long>,
        tagIds: List<Long>
    ): RecipesPage

    suspend fun getRecipeById(country: String, id: Long): RecipeResponse
    suspend fun getRecipeBySlug(countryCode: String, slug: String): RecipeResponse
    suspend fun getCategories(country: String, page: Int, perPage: Int): List<RecipeCategoryResponse>
    suspend fun searchTags(country: String, query: String, count: Int): List<RecipeTagsResponse>
    suspend fun getTagById(country: String, id: Long): RecipeTagsResponse
}

/**
 * One page of recipes: the ones that parsed, and how many the server sent ([loaded] == the asked
 * count means there may be more pages).
 */
data class RecipesPage(val recipeResponses: List<RecipeResponse>, val loaded: Int)
