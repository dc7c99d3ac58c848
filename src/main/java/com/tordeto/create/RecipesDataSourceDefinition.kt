/*
 * Provides the recipes data source implementation, backed by the recipes API client resolved from
 * Koin.
 */
package com.tordeto.create

import com.tordeto.create.domain.recipes.RecipesDataSource
import com.tordeto.create.domain.recipes.RecipesDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Callers see only the RecipesDataSource interface declared as the lambda's return type.
 */
internal val RecipesDataSourceDefinition: (Scope, DefinitionParameters) -> RecipesDataSource = { scope: Scope, _: DefinitionParameters ->
    RecipesDataSourceImpl(
        recipesAPIClient = scope.get()
    )
}
