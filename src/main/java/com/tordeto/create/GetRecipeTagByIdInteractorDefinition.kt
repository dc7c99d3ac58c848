/*
 * Koin definition that builds a GetRecipeTagByIdInteractorImpl over the RecipeTagsDataSource taken
 * from the resolving scope; definition parameters are unused.
 */
package com.tordeto.create

import com.tordeto.create.domain.recipes.RecipeTagsDataSource
import com.tordeto.create.usecases.recipes.GetRecipeTagByIdInteractor
import com.tordeto.create.usecases.recipes.GetRecipeTagByIdInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetRecipeTagByIdInteractorDefinition : (Scope, DefinitionParameters) -> GetRecipeTagByIdInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetRecipeTagByIdInteractor {
        // The same RecipeTagsDataSource type also backs SearchRecipeTagsInteractorImpl, so both
        // tag interactors read from one binding.
        return GetRecipeTagByIdInteractorImpl(
            recipeTagsDataSource = scope.get<RecipeTagsDataSource>()
        )
    }
}
