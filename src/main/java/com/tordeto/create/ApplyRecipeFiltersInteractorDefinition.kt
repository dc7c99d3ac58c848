/*
 * Koin definition that builds an ApplyRecipeFiltersInteractorImpl around the RecipesDataSource
 * resolved from the calling scope; the definition parameters are never read.
 */
package com.tordeto.create

import com.tordeto.create.domain.recipes.RecipesDataSource
import com.tordeto.create.usecases.recipes.ApplyRecipeFiltersInteractor
import com.tordeto.create.usecases.recipes.ApplyRecipeFiltersInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ApplyRecipeFiltersInteractorDefinition : (Scope, DefinitionParameters) -> ApplyRecipeFiltersInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ApplyRecipeFiltersInteractor {
        // scope.get throws at resolution time if no RecipesDataSource binding is registered.
        return ApplyRecipeFiltersInteractorImpl(
            recipesDataSource = scope.get<RecipesDataSource>()
        )
    }
}
