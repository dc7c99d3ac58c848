package com.tordeto.create.ui.recipes.list

import com.tordeto.create.domain.recipes.RecipeFilterRequest

import kotlinx.coroutines.flow.FlowCollector

/** Emits [RecipesList.Action.SelectFilterIds] for the applied filter ids, using the default flag. */
internal suspend fun FlowCollector<RecipesList.Action>.selectAppliedFilterIds(
    appliedIds: RecipeFilterRequest
) {
    // The second argument stays at its default, unlike selectSelectedFilterIds, which passes true.
    emit(RecipesList.Action.SelectFilterIds(appliedIds))
}
