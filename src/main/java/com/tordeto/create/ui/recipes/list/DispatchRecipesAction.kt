package com.tordeto.create.ui.recipes.list

import com.freeletics.coredux.Store

/** Dispatches a [RecipesList.Action] to the store. */
internal fun Store<*, RecipesList.Action>.dispatchRecipesAction(action: RecipesList.Action) {
    // The star projection accepts a store of any state type, as long as it takes RecipesList
    // actions.
    dispatch(action)
}
