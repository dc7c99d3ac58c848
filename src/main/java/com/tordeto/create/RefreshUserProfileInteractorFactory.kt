/*
 * Builds the use case that refreshes the user profile, wiring it to the scope's ProfileDataSource,
 * the same dependency the current-profile factory resolves.
 */
package com.tordeto.create

import com.tordeto.create.usecases.session.RefreshUserProfileInteractor
import com.tordeto.create.usecases.session.RefreshUserProfileInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RefreshUserProfileInteractorFactory : (Scope, DefinitionParameters) -> RefreshUserProfileInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): RefreshUserProfileInteractor {
        // The DefinitionParameters argument is not read, so any values passed at injection time
        // are dropped.
        return RefreshUserProfileInteractorImpl(
            profileDataSource = scope.get()
        )
    }
}
