/*
 * Supplies Koin with a RecipeTagsDataSource, a RecipeTagsDataSourceImpl built on the
 * RecipesAPIClient that the calling scope resolves.
 */
package com.tordeto.create

import com.tordeto.create.data.api.recipes.RecipesAPIClient
import com.tordeto.create.domain.recipes.RecipeTagsDataSource
import com.tordeto.create.domain.recipes.RecipeTagsDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The object is a function of scope and parameters, so it can be passed straight to a Koin
 * definition.
 */
internal object RecipeTagsDataSourceDefinition : (Scope, DefinitionParameters) -> RecipeTagsDataSource {
    override fun invoke(scope: Scope, params: DefinitionParameters): RecipeTagsDataSource =
        RecipeTagsDataSourceImpl(scope.get<RecipesAPIClient>())
}
