/*
 * Builds the wishlist view model, giving it the wishlist, recipe-by-id and recipes-country
 * interactors resolved from the Koin scope.
 */
package com.tordeto.create

import com.tordeto.create.ui.recipes.wishlist.WishlistViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Injection parameters are unused, and each dependency is resolved by type.
 */
internal val WishlistViewModelDefinition = { scope: Scope, _: DefinitionParameters ->
    WishlistViewModel(
        wishlistInteractor = scope.get(),
        getRecipeByIdInteractor = scope.get(),
        getRecipesCountryInteractor = scope.get(),
    )
}
