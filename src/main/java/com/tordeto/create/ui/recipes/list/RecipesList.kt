/*
 * Declares the state and action types for a recipe list screen that shows a paged recipe list, a
 * wishlist and category and tag filters. ViewState keeps the available, selected and applied
 * filters as separate Filters values, next to the selected filter ids. One-shot events hold
 * signals to open filters or to show a country alert. Action lists both requests, such as LoadNew
 * or LoadFilters, and result carriers, such as RecipesLoaded, WishlistLoaded and the error
 * actions.
 */
package com.tordeto.create.ui.recipes.list

import com.tordeto.create.domain.recipes.Recipe
import com.tordeto.create.domain.recipes.RecipeCategoryNode
import com.tordeto.create.domain.recipes.RecipeFilterRequest
import com.tordeto.create.domain.recipes.RecipePage
import com.tordeto.create.domain.recipes.RecipeTag
import com.tordeto.create.domain.recipes.WishlistItem
import com.tordeto.create.utils.OneShotEvent

/**
 * None of the nested types extend this sealed class, so it only groups them under one name.
 */
sealed class RecipesList {

    data class ViewState(
        val isLoadingRecipes: Boolean,
        val isLoadingFilters: Boolean,
        val isLoadingWishlist: Boolean,
        val isUpdatingWishlist: Boolean,
        val recipeUpdated: Recipe?,
        val canLoadMoreRecipes: Boolean,
        val recipesListError: Throwable?,
        val recipes: List<Recipe>?,
        val wishlist: List<WishlistItem>?,
        val wishlistError: Throwable?,
        val filters: Filters,
        val selectedFilters: Filters,
        val selectedFilterIds: RecipeFilterRequest,
        val appliedFilters: Filters,
        val openFilters: OneShotEvent<Boolean>,
        val deeplinkDifferentCountryAlert: OneShotEvent<FallbackDeeplinkFilter?>
    ) {
        companion object {
            /**
             * Recipes and wishlist start as null, not empty, so "not loaded yet" stays distinct
             * from an empty result. Built anew on each read, so no view model shares the mutable
             * filter-id sets of another one.
             */
            val initial get() = ViewState(
                isLoadingRecipes = false,
                isLoadingFilters = false,
                isLoadingWishlist = false,
                isUpdatingWishlist = false,
                recipeUpdated = null,
                canLoadMoreRecipes = true,
                recipesListError = null,
                recipes = null,
                wishlist = null,
                wishlistError = null,
                filters = Filters.empty(),
                selectedFilters = Filters.empty(),
                selectedFilterIds = RecipeFilterRequest.empty(),
                appliedFilters = Filters.empty(),
                openFilters = OneShotEvent(),
                deeplinkDifferentCountryAlert = OneShotEvent()
            )
        }
    }

    data class Filters(
        val categories: List<RecipeCategoryNode>,
        val tags: List<RecipeTag>
    ) {
        companion object {
            /**
             * Each call returns a new instance whose lists are both empty.
             */
            fun empty() = Filters(categories = emptyList(), tags = emptyList())
        }

        /**
         * This is true only when both lists are empty, so one tag with no categories gives false.
         */
        fun isEmpty() = categories.isEmpty() && tags.isEmpty()
    }

    /**
     * The object actions carry no data and are singletons, while the data class actions compare by
     * their fields.
     */
    sealed class Action {
        object LoadNew : Action()
        object LoadMore : Action()
        object LoadWishlist : Action()
        data class WishlistLoaded(val wishlist: List<WishlistItem>) : Action()
        data class UpdateWishlist(val recipe: Recipe) : Action()
        data class WishlistUpdated(val recipe: Recipe, val success: Boolean) : Action()
        /**
         * openFilters defaults to false, so LoadFilters() can be sent with no argument.
         */
        data class LoadFilters(val openFilters: Boolean = false) : Action()
        data class RecipesLoaded(val page: RecipePage) : Action()
        data class FiltersLoaded(val filters: Filters, val openFilters: Boolean) : Action()
        data class OnRecipesError(val error: Throwable) : Action()
        data class OnWishlistError(val error: Throwable) : Action()
        /**
         * reload defaults to false, so a plain selection does not ask for a reload.
         */
        data class SelectFilterIds(
            val filterIds: RecipeFilterRequest,
            val reload: Boolean = false
        ) : Action()

        /**
         * Both fields are nullable and default to null, so one action may name a category, a tag,
         * both or neither.
         */
        data class DeselectFilter(
            val category: RecipeCategoryNode? = null,
            val tag: RecipeTag? = null
        ) : Action()

        /**
         * This has the same nullable pair as DeselectFilter, so either field or both may be set.
         */
        data class RemoveFilter(
            val category: RecipeCategoryNode? = null,
            val tag: RecipeTag? = null
        ) : Action()

        object ApplySelectedFilters : Action()
        data class ResetFilters(val filters: Filters) : Action()
        /**
         * country and product are required, while fullUrl may be null.
         */
        data class DeeplinkFilter(
            val country: String,
            val product: String,
            val fullUrl: String?
        ) : Action()

        data class DeeplinkDifferentCountry(
            val country: String,
            val deeplink: String
        ) : Action()

        object DismissError : Action()
    }
}
