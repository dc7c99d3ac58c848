/*
 * Creates the profile data source for Koin, giving it the session manager and API client resolved
 * from the scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.session.ProfileDataSource
import com.tordeto.create.domain.session.ProfileDataSourceImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileDataSourceFactory : (Scope, DefinitionParameters) -> ProfileDataSource {
    override fun invoke(scope: Scope, params: DefinitionParameters): ProfileDataSource {
        // Both lookups run on every invoke, so whether the instances are shared depends on how the
        // scope defines those types.
        return ProfileDataSourceImpl(
            sessionManager = scope.get(),
            apiClient = scope.get()
        )
    }
}
