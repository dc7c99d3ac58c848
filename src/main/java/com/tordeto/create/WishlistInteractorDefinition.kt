/*
 * Koin definition that builds a WishlistInteractorImpl over the WishlistDataSource resolved from
 * the scope, ignoring definition parameters.
 */
package com.tordeto.create

import com.tordeto.create.domain.recipes.WishlistDataSource
import com.tordeto.create.usecases.recipes.WishlistInteractor
import com.tordeto.create.usecases.recipes.WishlistInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WishlistInteractorDefinition : (Scope, DefinitionParameters) -> WishlistInteractor {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WishlistInteractor {
        // scope.get throws if no WishlistDataSource is registered, so that binding must be
        // declared for this definition to resolve.
        return WishlistInteractorImpl(
            wishlistDataSource = scope.get<WishlistDataSource>()
        )
    }
}
