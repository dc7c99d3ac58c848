/*
 * Creates the recipe search API client from a qualified object mapper and the recipes-country
 * interactor.
 */
package com.tordeto.create

import com.tordeto.create.data.api.recipes.RecipesSearchAPIClient
import com.tordeto.create.data.api.recipes.RecipesSearchAPIClientImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * The mapper is requested under the qualifier "search", so a mapper bound without that name cannot
 * satisfy this lookup.
 */
internal val RecipesSearchAPIClientDefinition: (Scope, DefinitionParameters) -> RecipesSearchAPIClient = { scope: Scope, _: DefinitionParameters ->
    RecipesSearchAPIClientImpl(
        objectMapper = scope.get(named("search")),
        getRecipesCountryInteractor = scope.get(),
    )
}
