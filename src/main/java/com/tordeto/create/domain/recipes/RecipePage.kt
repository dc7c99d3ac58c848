/*
 * Holds one loaded page of recipes, its index and an optional load-more flag.
 */
package com.tordeto.create.domain.recipes

data class RecipePage(val pageIndex: Int, val recipes: List<Recipe>, val canLoadMore: Boolean?)
