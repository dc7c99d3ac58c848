/*
 * Re-emits the state's current filters as FiltersLoaded, with the openFilters flag taken from a
 * LoadFilters action.
 */
package com.tordeto.create.ui.recipes.list

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitFiltersLoaded(
  flowCollector: FlowCollector<RecipesList.Action>,
  state: RecipesList.ViewState,
  action: RecipesList.Action
) {
  flowCollector.emit(
    RecipesList.Action.FiltersLoaded(
      filters = state.filters,
      openFilters = (action as RecipesList.Action.LoadFilters).openFilters
    )
  )
}
