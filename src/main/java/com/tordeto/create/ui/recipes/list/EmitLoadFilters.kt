package com.tordeto.create.ui.recipes.list

import kotlinx.coroutines.flow.FlowCollector

/** Emits [RecipesList.Action.LoadFilters] with its default arguments. */
internal suspend fun FlowCollector<RecipesList.Action>.emitLoadFilters() {
    // The action carries no state, so each call emits the same request.
    emit(RecipesList.Action.LoadFilters())
}
