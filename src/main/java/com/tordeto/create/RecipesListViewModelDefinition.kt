/*
 * Assembles the recipe list view model from nine collaborators resolved by type from the scope:
 * analytics, loading new and more recipes, categories, filters, tags, product mappings, wishlist
 * and country.
 */
package com.tordeto.create

import com.tordeto.create.ui.recipes.list.RecipesListViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Named arguments keep this call valid if constructor parameters are reordered, but any new
 * required parameter must be added here.
 */
internal val RecipesListViewModelDefinition = { scope: Scope, _: DefinitionParameters ->
    RecipesListViewModel(
        analyticsManager = scope.get(),
        loadMoreRecipesInteractor = scope.get(),
        loadNewRecipesInteractor = scope.get(),
        getRecipeCategoriesInteractor = scope.get(),
        wishlistInteractor = scope.get(),
        applyRecipeFiltersInteractor = scope.get(),
        getRecipeTagByIdInteractor = scope.get(),
        getRecipeProductMappingsInteractor = scope.get(),
        getRecipesCountryInteractor = scope.get(),
    )
}
