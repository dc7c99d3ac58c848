package com.tordeto.create.ui.recipes.list

import com.tordeto.create.domain.recipes.RecipeFilterRequest

import kotlinx.coroutines.flow.FlowCollector

/** Emits [RecipesList.Action.SelectFilterIds] for the selected filter ids with the flag set. */
internal suspend fun FlowCollector<RecipesList.Action>.selectSelectedFilterIds(
    selectedIds: RecipeFilterRequest
) {
    // Passing true is the only difference from selectAppliedFilterIds.
    emit(RecipesList.Action.SelectFilterIds(selectedIds, true))
}
