/*
 * Creates the recipes-country interactor from two scope dependencies, the session manager and the
 * remote config, both looked up by type when the definition runs.
 */
package com.tordeto.create

import com.tordeto.create.usecases.recipes.GetRecipesCountryInteractor
import com.tordeto.create.usecases.recipes.GetRecipesCountryInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * If either dependency has no binding, scope.get() throws while this instance is being created.
 */
internal val GetRecipesCountryInteractorDefinition: (Scope, DefinitionParameters) -> GetRecipesCountryInteractor =
    { scope: Scope, _: DefinitionParameters ->
        GetRecipesCountryInteractorImpl(
            sessionManager = scope.get(),
            remoteConfig = scope.get(),
        )
    }
