/*
 * Holds one page of search results, with its page number and query counter.
 */
package com.tordeto.create.data.api.recipes.responses

data class RecipeSearchResponse(
    val page: Int,
    val queryCounter: Int,
    val results: List<RecipeSearchResultResponse>
)
