/*
 * Koin definition that builds a SearchRecipeTagsInteractorImpl around the RecipeTagsDataSource
 * resolved from the scope; definition parameters are never consulted.
 */
package com.tordeto.create

import com.tordeto.create.domain.recipes.RecipeTagsDataSource
import com.tordeto.create.usecases.recipes.SearchRecipeTagsInteractor
import com.tordeto.create.usecases.recipes.SearchRecipeTagsInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchRecipeTagsInteractorDefinition : (Scope, DefinitionParameters) -> SearchRecipeTagsInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SearchRecipeTagsInteractor {
        // scope.get throws at construction time if no RecipeTagsDataSource is bound, so that
        // binding must be declared alongside this one.
        return SearchRecipeTagsInteractorImpl(
            recipeTagsDataSource = scope.get<RecipeTagsDataSource>()
        )
    }
}
