/*
 * Turns a SelectFilterIds action into a ResetFilters action. That action holds the tags looked up
 * for the selected country and the matching categories from the current state. When reload is set,
 * ApplySelectedFilters follows it.
 */
package com.tordeto.create.ui.recipes.list

import com.tordeto.create.domain.recipes.RecipeTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun applySelectedFilterIds(
  flowCollector: FlowCollector<RecipesList.Action>,
  action: RecipesList.Action,
  model: RecipesListViewModel,
  state: RecipesList.ViewState
) {
  // If any tag lookup throws, or the action is not SelectFilterIds, the function returns without
  // emitting anything.
  val result = runCatching {
    (action as RecipesList.Action.SelectFilterIds).filterIds.tagIds.map { tagId ->
      model.getRecipeTagByIdInteractor.execute(model.getSelectedCountry(), tagId)
    }
  }
  result.onFailure {
    return
  }
  val tags: List<RecipeTag> = result.getOrThrow()
  val categories = state.filters.categories.flatMap { category ->
    model.findSelectedCategories(category, (action as RecipesList.Action.SelectFilterIds).filterIds.categoryIds)
  }
  flowCollector.emit(RecipesList.Action.ResetFilters(filters = RecipesList.Filters(categories = categories, tags = tags)))

  // Without reload, the new filters are set but not applied.
  if (!(action as RecipesList.Action.SelectFilterIds).reload) {
    return
  }
  delay(10)
  flowCollector.emit(RecipesList.Action.ApplySelectedFilters)
}
