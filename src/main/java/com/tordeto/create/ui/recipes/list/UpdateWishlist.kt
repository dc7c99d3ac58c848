/*
 * Adds the action's recipe to the wishlist when alreadyInWishlist is null, deletes it otherwise,
 * and reports the outcome as an action. On success it emits WishlistUpdated with the interactor's
 * result. On failure it emits OnWishlistError with the exception.
 */
package com.tordeto.create.ui.recipes.list

import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.recipes.Recipe
import com.tordeto.create.domain.recipes.WishlistItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun updateWishlist(
  flowCollector: FlowCollector<RecipesList.Action>,
  alreadyInWishlist: WishlistItem?,
  model: RecipesListViewModel,
  action: RecipesList.Action,
  recipeInstance: Recipe
) {
  val result = runCatching {
    if (alreadyInWishlist == null) {
      model.wishlistInteractor.add((action as RecipesList.Action.UpdateWishlist).recipe)
    } else {
      model.wishlistInteractor.delete((action as RecipesList.Action.UpdateWishlist).recipe)
    }
  }
  result.onSuccess {
    // Flips the flag instead of deriving it from the operation, so it must already match
    // alreadyInWishlist. The same mutated object is emitted.
    recipeInstance.inWishlist = !recipeInstance.inWishlist
    flowCollector.emit(
      RecipesList.Action.WishlistUpdated(
        recipe = recipeInstance,
        success = it
      )
    )

    // Logs analytics only for additions, since the flag is true only after an add.
    if (recipeInstance.inWishlist) {
      model.analyticsManager.log(
        AnalyticsEvent.AddToWishlist(
          recipeInstance.recipe.id,
          recipeInstance.recipe.name
        )
      )
    }
  }
  result.onFailure {
    flowCollector.emit(RecipesList.Action.OnWishlistError(it))
  }
}
