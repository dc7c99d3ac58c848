/*
 * Koin definition that wires a GetRecipeCategoriesInteractorImpl to the RecipeCategoriesDataSource
 * resolved from the scope, ignoring any definition parameters.
 */
package com.tordeto.create

import com.tordeto.create.domain.recipes.RecipeCategoriesDataSource
import com.tordeto.create.usecases.recipes.GetRecipeCategoriesInteractor
import com.tordeto.create.usecases.recipes.GetRecipeCategoriesInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRecipeCategoriesInteractorDefinition : (Scope, DefinitionParameters) -> GetRecipeCategoriesInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRecipeCategoriesInteractor {
        // Resolution fails if no RecipeCategoriesDataSource is bound in the scope's graph, so that
        // binding must be declared wherever this definition is used.
        return GetRecipeCategoriesInteractorImpl(
            recipeCategoriesDataSource = scope.get<RecipeCategoriesDataSource>()
        )
    }
}
