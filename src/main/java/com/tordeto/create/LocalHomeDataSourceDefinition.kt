/*
 * Supplies a Koin definition lambda constructing LocalHomeDataSourceImpl, with its persistor
 * resolved from the scope that invokes it.
 */
package com.tordeto.create

import com.tordeto.create.domain.homes.LocalHomeDataSource
import com.tordeto.create.domain.homes.LocalHomeDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal val LocalHomeDataSourceDefinition: Scope.(DefinitionParameters) -> LocalHomeDataSource = {
    LocalHomeDataSourceImpl(persistor = get())
}
