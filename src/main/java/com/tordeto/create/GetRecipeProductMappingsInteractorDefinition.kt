/*
 * Supplies the interactor that reads recipe-to-product mappings, giving it the remote config
 * resolved from the Koin scope.
 */
package com.tordeto.create

import com.tordeto.create.usecases.recipes.GetRecipeProductMappingsInteractor
import com.tordeto.create.usecases.recipes.GetRecipeProductMappingsInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The declared return type is the interface, so the implementation class stays hidden behind it.
 */
internal val GetRecipeProductMappingsInteractorDefinition: (Scope, DefinitionParameters) -> GetRecipeProductMappingsInteractor = { scope: Scope, _: DefinitionParameters ->
    GetRecipeProductMappingsInteractorImpl(
        remoteConfig = scope.get()
    )
}
