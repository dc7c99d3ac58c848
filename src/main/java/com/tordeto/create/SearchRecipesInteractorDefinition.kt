/*
 * Koin definition creating a SearchRecipesInteractorImpl backed by the SearchRecipesDataSource
 * resolved from the scope; the definition parameters are left unused.
 */
package com.tordeto.create

import com.tordeto.create.domain.recipes.SearchRecipesDataSource
import com.tordeto.create.usecases.recipes.SearchRecipesInteractor
import com.tordeto.create.usecases.recipes.SearchRecipesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchRecipesInteractorDefinition : (Scope, DefinitionParameters) -> SearchRecipesInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchRecipesInteractor {
        // This interactor depends on SearchRecipesDataSource, a separate binding from the
        // RecipesDataSource used by the lookup and filter interactors.
        return SearchRecipesInteractorImpl(
            searchRecipesDataSource = scope.get<SearchRecipesDataSource>()
        )
    }
}
