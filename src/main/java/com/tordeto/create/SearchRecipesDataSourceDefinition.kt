/*
 * Supplies Koin with a SearchRecipesDataSource built on RecipesSearchAPIClient, which is a
 * separate client type from the RecipesAPIClient used for tags.
 */
package com.tordeto.create

import com.tordeto.create.data.api.recipes.RecipesSearchAPIClient
import com.tordeto.create.domain.recipes.SearchRecipesDataSource
import com.tordeto.create.domain.recipes.SearchRecipesDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchRecipesDataSourceDefinition : (Scope, DefinitionParameters) -> SearchRecipesDataSource {
    /**
     * The client is looked up on every invocation, so its definition must be resolvable from the
     * scope passed in.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): SearchRecipesDataSource =
        SearchRecipesDataSourceImpl(scope.get<RecipesSearchAPIClient>())
}
