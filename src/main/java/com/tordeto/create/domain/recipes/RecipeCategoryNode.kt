package com.tordeto.create.domain.recipes

/**
 * Tree node wrapping one category; fullName and children stay reassignable after construction.
 */
class RecipeCategoryNode(private val recipeCategory: RecipeCategory, var fullName: String, var children: List<RecipeCategoryNode>) {
    fun getRecipeCategory(): RecipeCategory {
        return recipeCategory
    }
}
