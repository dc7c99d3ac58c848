/*
 * Wraps the view model's reduce method as a function object, so it can be passed as a (state,
 * action) reducer returning Result.
 */
package com.tordeto.create.ui.recipes.list

import com.tordeto.create.redux.Result

internal class ReduceReference(private val viewModel: RecipesListViewModel) : (RecipesList.ViewState, RecipesList.Action) -> Result<RecipesList.ViewState, RecipesList.Action> {
  override fun invoke(state: RecipesList.ViewState, action: RecipesList.Action): Result<RecipesList.ViewState, RecipesList.Action> {
    return viewModel.reduce(state, action)
  }
}
