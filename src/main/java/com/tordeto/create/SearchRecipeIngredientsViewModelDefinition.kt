/*
 * Builds the ingredient search view model for recipe filters, giving it tag search, tag lookup by
 * id and the recipes-country interactor from the scope.
 */
package com.tordeto.create

import com.tordeto.create.ui.recipes.filters.ingredients.SearchRecipeIngredientsViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The injection parameters are discarded.
 */
internal val SearchRecipeIngredientsViewModelDefinition = { scope: Scope, _: DefinitionParameters ->
    SearchRecipeIngredientsViewModel(
        searchRecipeTagsInteractor = scope.get(),
        getRecipeTagByIdInteractor = scope.get(),
        getRecipesCountryInteractor = scope.get(),
    )
}
