/*
 * Wraps the recipes API client as a paged feed. A date window, a page counter, a has-more flag and
 * the active filters are mutable state shared by all calls. getMoreRecipes fetches pages in turn
 * and fixes the window on page 1, loadNewRecipes fetches items after loadAfter, and reset clears
 * the state and sets new filters.
 */
package com.tordeto.create.domain.recipes

import com.tordeto.create.data.api.recipes.RecipesAPIClient
import java.util.Date

internal class RecipesDataSourceImpl(private val recipesAPIClient: RecipesAPIClient) : RecipesDataSource {

    var loadAfter: Date? = null
        private set
    var loadBefore: Date? = null
        private set
    var page = 1
        private set
    var canLoadMore = true
        private set
    var filters = RecipeFilterRequest.empty()
        private set

    override suspend fun getRecipeById(country: String, id: Long): Recipe {
        val response = recipesAPIClient.getRecipeById(country, id)
        return Recipe(response)
    }

    override suspend fun getRecipeBySlug(countryCode: String, slug: String): Recipe {
        return Recipe(recipesAPIClient.getRecipeBySlug(countryCode, slug))
    }

    override suspend fun loadNewRecipes(country: String, count: Int): RecipePage {
        val response = recipesAPIClient.getRecipes(
            country,
            loadBefore = null,
            loadAfter = loadAfter,
            page = 1,
            count = count,
            categoryIds = filters.categoryIds.toList(),
            tagIds = filters.tagIds.toList()
        )

        val recipes = response.recipeResponses.map { r -> Recipe(r) }
        // Moves loadAfter to the first returned recipe's date, so the next call asks past it; an
        // empty result leaves it unchanged.
        recipes.firstOrNull()?.let { loadAfter = it.date }
        return RecipePage(page, recipes, null)
    }

    override suspend fun getMoreRecipes(country: String, count: Int): RecipePage {
        val response = recipesAPIClient.getRecipes(
            country,
            loadBefore = loadBefore,
            loadAfter = null,
            page = page,
            count = count,
            categoryIds = filters.categoryIds.toList(),
            tagIds = filters.tagIds.toList()
        )

        // A full page counts as a sign that more may exist: with count 20, loaded 20 gives true
        // and loaded 13 gives false.
        canLoadMore = response.loaded == count

        val recipes = response.recipeResponses.map { r -> Recipe(r) }
        // Only page 1 sets both bounds, so every later page queries before that same date.
        if (page == 1) recipes.firstOrNull()?.let {
            loadAfter = it.date;
            loadBefore = it.date
        }
        // An empty result does not advance page, and the returned page number is the next one to
        // request.
        if (recipes.isNotEmpty()) page++
        return RecipePage(page, recipes, canLoadMore)
    }

    override fun reset(newFilters: RecipeFilterRequest) {
        page = 1
        loadAfter = null
        loadBefore = null
        canLoadMore = true
        filters = newFilters
    }
}
