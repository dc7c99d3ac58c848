package com.tordeto.create.ui.recipes.list

import kotlinx.coroutines.flow.FlowCollector

/** Emits a [RecipesList.Action.DeeplinkDifferentCountry] when the deeplink filter has a full url. */
internal suspend fun FlowCollector<RecipesList.Action>.emitDifferentCountry(action: RecipesList.Action) {
    // The action must be a DeeplinkFilter; any other action throws ClassCastException. A null
    // fullUrl emits nothing.
    val url = (action as RecipesList.Action.DeeplinkFilter).fullUrl
    if (url != null) {
        emit(RecipesList.Action.DeeplinkDifferentCountry((action as RecipesList.Action.DeeplinkFilter).country, url))
    }
}
