/*
 * Builds and caches, per country, a tree of recipe categories from paged API results.
 * getCategoryTree reads every page, makes nodes for categories with a nonzero count, links each
 * node under its parent and returns only the roots. The cache map persists across calls on one
 * instance.
 */
package com.tordeto.create.domain.recipes

import com.tordeto.create.data.api.recipes.RecipesAPIClient

class RecipeCategoriesDataSourceImpl(private val recipesAPIClient: RecipesAPIClient) :
    RecipeCategoriesDataSource {

    private var cached : MutableMap<String, List<RecipeCategoryNode>> = mutableMapOf()

    override suspend fun getCategoryTree(country : String) : List<RecipeCategoryNode> {
        // An empty cached list is ignored, so a country whose tree came back empty is fetched
        // again.
        cached[country]?.let {
            if(it.isNotEmpty()) return it
        }

        val allCategories = mutableMapOf<Long, RecipeCategoryNode>()
        val parents = mutableListOf<RecipeCategoryNode>()
        val parentChildPairs = mutableMapOf<Long, Long>()
        val parentIds = mutableSetOf<Long>()
        val rootCandidates = mutableListOf<RecipeCategoryNode>()

        var finished = false
        var page = 1
        val perPage = 100

        // With 100 per page, 250 categories take three calls. Exactly 200 also take three, since
        // only the empty third page ends the loop.
        while(!finished) {
            val responses = recipesAPIClient.getCategories(country, page, perPage)
            val response = responses.map { RecipeCategory(it) }
            // Parent ids are collected before the zero-count filter, so a root whose children are
            // all empty still qualifies.
            parentIds.addAll(response.map { it.parent })

            // A short page means there are no more pages to fetch
            if(response.size != perPage) {
                finished = true
            }

            for (recipeCategoryResponse in response) {
                if(recipeCategoryResponse.count == 0) continue
                val node = RecipeCategoryNode(recipeCategoryResponse, recipeCategoryResponse.name, mutableListOf())
                val id = recipeCategoryResponse.id
                
                parentChildPairs[id] = recipeCategoryResponse.parent
                allCategories[id] = node
                
                // Root only if the parent is 0 and at least one child appears on any page.
                if(recipeCategoryResponse.parent == 0L) rootCandidates.add(node)
            }
            
            page++
        }

        rootCandidates.filterTo(parents) { parentIds.contains(it.recipeCategory.id) }

        // Children attach in the order they were first seen. A node whose parent is 0 or was
        // skipped stays unlinked. For child "Pasta" under "Italian", fullName becomes "Pasta
        // (Italian)".
        parentChildPairs.forEach { pair ->

            val parent = allCategories[pair.value]
            val child = allCategories[pair.key]

            if(child != null) {

                parent?.children?.add(child)
                parent?.let { child.fullName = "${child.recipeCategory.name} (${it.recipeCategory.name})" }
            }
        }

        cached[country] = parents
        return parents
    }
}
