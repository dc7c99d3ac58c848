/*
 * Supplies Koin with a LoadMoreRecipesInteractor, built as LoadMoreRecipesInteractorImpl over the
 * RecipesDataSource that the given scope resolves.
 */
package com.tordeto.create

import com.tordeto.create.domain.recipes.RecipesDataSource
import com.tordeto.create.usecases.recipes.LoadMoreRecipesInteractor
import com.tordeto.create.usecases.recipes.LoadMoreRecipesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadMoreRecipesInteractorDefinition : (Scope, DefinitionParameters) -> LoadMoreRecipesInteractor {
    /**
     * Each call asks the scope for RecipesDataSource, so that type must already be registered in
     * Koin.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LoadMoreRecipesInteractor =
        LoadMoreRecipesInteractorImpl(scope.get<RecipesDataSource>())
}
