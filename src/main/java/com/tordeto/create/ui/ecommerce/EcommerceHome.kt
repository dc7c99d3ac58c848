/*
 * Declares the state and messages for an ecommerce home screen. ViewState holds loading,
 * refreshing and session flags, plus one-shot slots for a recipe, an original URL and an error.
 * Action lists the messages: requests to load a recipe or refresh the session, and their outcomes.
 */
package com.tordeto.create.ui.ecommerce

import com.tordeto.create.domain.recipes.Recipe
import com.tordeto.create.utils.ConsumableError
import com.tordeto.create.utils.OneShotEvent

sealed class EcommerceHome {

    data class ViewState(
        val isLoading: Boolean,
        val isRefreshing: Boolean,
        val sessionRefreshed: Boolean,
        val recipe: OneShotEvent<Recipe>,
        val originalUrl: OneShotEvent<String>,
        val error: ConsumableError
    ) {
        companion object {
            /**
             * Starting state: every flag is false, and each one-shot holder is built with no
             * arguments.
             */
            val initial = ViewState(
                isLoading = false,
                isRefreshing = false,
                sessionRefreshed = false,
                recipe = OneShotEvent(),
                originalUrl = OneShotEvent(),
                error = ConsumableError()
            )
        }
    }

    sealed class Action {
        data class Error(val error: Throwable) : Action()
        /**
         * Carries originalUrl next to country and slug, so a failed load can still report which
         * URL was requested.
         */
        data class LoadRecipeDetail(val country: String, val slug: String, val originalUrl: String) : Action()
        data class RecipeLoaded(val recipe: Recipe) : Action()
        data class RecipeLoadFailed(val originalUrl: String) : Action()
        object RefreshSession : Action()
        object SessionRefreshed : Action()
    }

}
