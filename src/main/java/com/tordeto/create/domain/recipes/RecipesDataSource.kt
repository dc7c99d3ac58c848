/*
 * Contract for loading recipe pages per country, looking up one recipe by id or slug, and
 * resetting with new filters.
 */
package com.tordeto.create.domain.recipes

interface RecipesDataSource {
    suspend fun getMoreRecipes(country: String, count: Int): RecipePage
    suspend fun loadNewRecipes(country: String, count: Int): RecipePage
    suspend fun getRecipeById(country: String, id: Long): Recipe
    suspend fun getRecipeBySlug(countryCode: String, slug: String): Recipe
    fun reset(newFilters: RecipeFilterRequest)
}
