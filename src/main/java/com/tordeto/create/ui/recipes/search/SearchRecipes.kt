/*
 * Defines the state and actions for the recipe search screen. ViewState keeps separate loading and
 * error fields for the wishlist and for the search results. Action holds a request, a success and
 * a failure case for the wishlist, and the same three for search.
 */
package com.tordeto.create.ui.recipes.search

import com.tordeto.create.domain.recipes.RecipeSearchResult
import com.tordeto.create.domain.recipes.WishlistItem
import com.tordeto.create.utils.ConsumableError

sealed class SearchRecipes {
    data class ViewState(
        val isLoadingWishlist: Boolean,
        val wishlist: List<WishlistItem>,
        val wishlistError: Throwable?,
        val isLoading: Boolean,
        val results: List<RecipeSearchResult>,
        val error: ConsumableError
    ) {
        companion object {
            /**
             * The starting state has nothing loading and empty lists, and it uses an empty
             * ConsumableError where the wishlist error uses null.
             */
            val initial = ViewState(
                isLoadingWishlist = false,
                wishlist = emptyList(),
                wishlistError = null,
                isLoading = false,
                results = emptyList(),
                error = ConsumableError(),
            )
        }
    }

    sealed class Action {
        object LoadWishlist : Action()
        data class WishlistLoaded(val wishlist: List<WishlistItem>) : Action()

        data class OnWishlistError(val error: Throwable) : Action()

        data class Search(val query: String) : Action()
        data class SearchResultsLoaded(
            val results: List<RecipeSearchResult>,
            val queryText: String
        ) : Action()
        data class Error(val error: Throwable) : Action()
    }
}
