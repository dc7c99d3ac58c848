/*
 * Connects the recipe categories data source to the recipes API client taken from the Koin scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.recipes.RecipeCategoriesDataSource
import com.tordeto.create.domain.recipes.RecipeCategoriesDataSourceImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Nothing is read from DefinitionParameters, so the instance depends only on what the scope
 * resolves.
 */
internal val RecipeCategoriesDataSourceDefinition: (Scope, DefinitionParameters) -> RecipeCategoriesDataSource = { scope: Scope, _: DefinitionParameters ->
    RecipeCategoriesDataSourceImpl(
        recipesAPIClient = scope.get()
    )
}
