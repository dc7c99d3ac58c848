/*
 * Groups the state of the recipe detail screen and the actions sent to its view model.
 */
package com.tordeto.create.ui.recipes.detail

import com.tordeto.create.domain.recipes.Recipe

/**
 * View state and actions of the recipe detail screen.
 */
sealed class RecipeDetail {
    data class ViewState (
        val isUpdatingWishlist: Boolean,
        val inWishlist: Boolean = false,
        val shouldShowSnackbar: Boolean = false
    ) {
        companion object {
            /**
             * Starting state: no update is running, the recipe is not in the wishlist and no
             * snackbar is shown.
             */
            val initial = ViewState(false)
        }
    }

    sealed class Action {
        data class ToggleRecipeInWishlist (
            val recipe: Recipe,
        ) : Action()
        /**
         * Sets inWishlist directly. The controller passes initial as true when it seeds the value
         * from the recipe.
         */
        data class UpdateInWishlist (
            val inWishlist: Boolean,
            val initial: Boolean
        ) : Action()
        data class WishlistUpdated (
            val success: Boolean
        ) : Action()
        data class OnWishlistError (
            val error: Throwable
        ) : Action()
    }
}
