package com.tordeto.create.ui.recipes.list

import kotlinx.coroutines.flow.FlowCollector

/**
 * Triggers [RecipesList.Action.LoadNew] when there are no recipes and neither recipes
 * nor filters are loading.
 */
internal suspend fun FlowCollector<RecipesList.Action>.loadNewIfEmpty(state: RecipesList.ViewState) {
    // A null recipes list counts as empty.
    val hasCachedRecipes = !state.recipes.isNullOrEmpty()
    // No LoadNew is emitted while recipes or filters are still loading.
    if (!hasCachedRecipes && !state.isLoadingRecipes && !state.isLoadingFilters) {
        emit(RecipesList.Action.LoadNew)
    }
}
