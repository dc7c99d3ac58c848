/*
 * Builds the recipe-by-slug interactor for Koin, taking its recipes data source from the calling
 * scope.
 */
package com.tordeto.create

import com.tordeto.create.usecases.recipes.GetRecipeBySlugInteractor
import com.tordeto.create.usecases.recipes.GetRecipeBySlugInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored, and scope.get() infers the type to resolve from the
 * constructor parameter.
 */
internal val GetRecipeBySlugInteractorDefinition: (Scope, DefinitionParameters) -> GetRecipeBySlugInteractor = { scope: Scope, _: DefinitionParameters ->
    GetRecipeBySlugInteractorImpl(
        recipesDataSource = scope.get()
    )
}
