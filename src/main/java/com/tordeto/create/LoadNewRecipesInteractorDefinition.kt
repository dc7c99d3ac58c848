/*
 * Supplies Koin with a LoadNewRecipesInteractor, backed by the same RecipesDataSource type that
 * the load-more interactor also resolves.
 */
package com.tordeto.create

import com.tordeto.create.domain.recipes.RecipesDataSource
import com.tordeto.create.usecases.recipes.LoadNewRecipesInteractor
import com.tordeto.create.usecases.recipes.LoadNewRecipesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoadNewRecipesInteractorDefinition : (Scope, DefinitionParameters) -> LoadNewRecipesInteractor {
    /**
     * The Koin lookup fails here if no RecipesDataSource definition can be resolved from this
     * scope.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): LoadNewRecipesInteractor =
        LoadNewRecipesInteractorImpl(scope.get<RecipesDataSource>())
}
