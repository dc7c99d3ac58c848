/*
 * Supplies Koin with a WishlistDataSource, a WishlistDataSourceImpl built on the general APIClient
 * type rather than a recipe-specific client.
 */
package com.tordeto.create

import com.tordeto.create.data.api.common.APIClient
import com.tordeto.create.domain.recipes.WishlistDataSource
import com.tordeto.create.domain.recipes.WishlistDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WishlistDataSourceDefinition : (Scope, DefinitionParameters) -> WishlistDataSource {
    /**
     * The client is resolved by type, so whichever APIClient the scope provides is the one wired
     * in.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): WishlistDataSource =
        WishlistDataSourceImpl(scope.get<APIClient>())
}
