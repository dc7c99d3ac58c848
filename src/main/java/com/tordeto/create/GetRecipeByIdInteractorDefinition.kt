/*
 * Koin definition producing a GetRecipeByIdInteractorImpl backed by the RecipesDataSource from the
 * resolving scope; no definition parameters are read.
 */
package com.tordeto.create

import com.tordeto.create.domain.recipes.RecipesDataSource
import com.tordeto.create.usecases.recipes.GetRecipeByIdInteractor
import com.tordeto.create.usecases.recipes.GetRecipeByIdInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRecipeByIdInteractorDefinition : (Scope, DefinitionParameters) -> GetRecipeByIdInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRecipeByIdInteractor {
        // Each invocation constructs a new implementation; whether it is reused depends on how
        // this definition is registered.
        return GetRecipeByIdInteractorImpl(
            recipesDataSource = scope.get<RecipesDataSource>()
        )
    }
}
