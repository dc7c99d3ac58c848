/*
 * Builds the recipe detail view model with analytics and wishlist collaborators fetched from the
 * scope.
 */
package com.tordeto.create

import com.tordeto.create.ui.recipes.detail.RecipeDetailViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * No type is declared here, so the lambda's return type is inferred as RecipeDetailViewModel.
 */
internal val RecipeDetailViewModelDefinition = { scope: Scope, _: DefinitionParameters ->
    RecipeDetailViewModel(
        analyticsManager = scope.get(),
        wishlistInteractor = scope.get(),
    )
}
