/*
 * Groups the messages and the screen state for searching recipe tags and choosing some of them.
 * Each Action carries a single input: a query, loaded results, a failure, a change to the chosen
 * tags, or the starting selection. ViewState holds the loading flag, current results, chosen tags
 * and any error.
 */
package com.tordeto.create.ui.recipes.filters.ingredients

import com.tordeto.create.domain.recipes.RecipeTag

sealed class SearchRecipeIngredients {

    sealed class Action {
        data class Search(val query: String) : Action()
        data class IngredientsLoaded(val results: List<RecipeTag>) : Action()
        data class Error(val error: Throwable) : Action()

        data class Select(val recipeTag: RecipeTag) : Action()
        data class Deselect(val recipeTag: RecipeTag) : Action()
        /**
         * Unlike Select and Deselect, this carries only tag ids, not whole RecipeTag objects.
         */
        data class SetSelected(val tagIds: List<Long>) : Action()

        data class InitialTagsSelected(val recipeTags: List<RecipeTag>) : Action()
    }

    data class ViewState(val isLoading: Boolean,
                         val results: List<RecipeTag>,
                         val selected: List<RecipeTag>,
                         val error: Throwable?) {

        companion object {
            /**
             * Starting state: not loading, both lists empty, no error.
             */
            val initial = ViewState(isLoading = false,
                                    results = emptyList(),
                                    selected = emptyList(),
                                    error = null)
        }
    }
}
