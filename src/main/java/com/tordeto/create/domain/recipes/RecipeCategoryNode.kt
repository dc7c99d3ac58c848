/*
 * Tree node holding a recipe category, its full name and mutable child nodes.
 */
package com.tordeto.create.domain.recipes

class RecipeCategoryNode(val recipeCategory: RecipeCategory, var fullName: String, var children: MutableList<RecipeCategoryNode>)
