/*
 * Creates the recipe search view model, combining the search and recipe-by-id interactors with the
 * wishlist, country and analytics dependencies resolved from Koin.
 */
package com.tordeto.create

import com.tordeto.create.ui.recipes.search.SearchRecipesViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Each scope.get() call infers its type from the matching constructor parameter.
 */
internal val SearchRecipesViewModelDefinition = { scope: Scope, _: DefinitionParameters ->
    SearchRecipesViewModel(
        analyticsManager = scope.get(),
        wishlistInteractor = scope.get(),
        searchRecipesInteractor = scope.get(),
        getRecipeByIdInteractor = scope.get(),
        getRecipesCountryInteractor = scope.get(),
    )
}
