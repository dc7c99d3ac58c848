/*
 * Koin definition building the recipes API client from a named ObjectMapper, the interactor that
 * supplies the recipes country, and the config data source, all taken from the resolving scope.
 */
package com.tordeto.create

import com.fasterxml.jackson.databind.ObjectMapper
import com.tordeto.create.data.api.recipes.RecipesAPIClient
import com.tordeto.create.data.api.recipes.RecipesAPIClientImpl
import com.tordeto.create.domain.config.ConfigDataSource
import com.tordeto.create.usecases.recipes.GetRecipesCountryInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RecipesAPIClientDefinition : (Scope, DefinitionParameters) -> RecipesAPIClient {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RecipesAPIClient {
        return RecipesAPIClientImpl(
            objectMapper = scope.get<ObjectMapper>(qualifier = named("recipes")),
            getRecipesCountryInteractor = scope.get<GetRecipesCountryInteractor>(),
            configDataSource = scope.get<ConfigDataSource>()
        )
    }
}
