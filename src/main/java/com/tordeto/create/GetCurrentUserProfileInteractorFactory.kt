/*
 * Builds the current-user-profile use case for Koin, wiring it to whatever ProfileDataSource the
 * scope resolves.
 */
package com.tordeto.create

import com.tordeto.create.usecases.session.GetCurrentUserProfileInteractor
import com.tordeto.create.usecases.session.GetCurrentUserProfileInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object GetCurrentUserProfileInteractorFactory : (Scope, DefinitionParameters) -> GetCurrentUserProfileInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): GetCurrentUserProfileInteractor {
        // scope.get() takes the type to look up from the constructor parameter, so a scope without
        // a ProfileDataSource definition fails here.
        return GetCurrentUserProfileInteractorImpl(
            profileDataSource = scope.get()
        )
    }
}
