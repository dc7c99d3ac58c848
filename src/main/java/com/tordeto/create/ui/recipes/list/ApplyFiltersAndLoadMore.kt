package com.tordeto.create.ui.recipes.list

import com.tordeto.create.domain.analytics.AnalyticsEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the selected filters and then requests [RecipesList.Action.LoadMore].
 * Side effects:
 *  - Passes the selected filter ids to [RecipesListViewModel.applyRecipeFiltersInteractor].
 *  - Logs a Filters Apply analytics event when there are selected categories.
 */
internal suspend fun FlowCollector<RecipesList.Action>.applyFiltersAndLoadMore(
    state: RecipesList.ViewState,
    viewModel: RecipesListViewModel
) {
    // Both lists come from the same categories, so they are empty together. With no categories
    // selected, no event is logged. Each list is joined with ", ", so ids 3 and 7 become "3, 7".
    val selectedCats = state.selectedFilters.categories.map { it.fullName }
    val appliedCats = state.selectedFilters.categories.map { it.recipeCategory.id.toString() }
    if (appliedCats.isNotEmpty() && selectedCats.isNotEmpty()) {
        viewModel.analyticsManager.log(
            AnalyticsEvent.RecipesFiltersApply(appliedCats.joinToString(), selectedCats.joinToString())
        )
    }
    viewModel.applyRecipeFiltersInteractor.execute(state.selectedFilterIds)
    // Emitted only after execute returns, so the load follows the filter change.
    emit(RecipesList.Action.LoadMore)
}
