/*
 * Builds UpdatePasswordInteractor from the ProfileDataSource and SessionManager resolved in the
 * given Koin scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.session.ProfileDataSource
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.usecases.session.UpdatePasswordInteractor
import com.tordeto.create.usecases.session.UpdatePasswordInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileModuleDefinition2 : (Scope, DefinitionParameters) -> UpdatePasswordInteractor {
    /**
     * Both dependencies are resolved on each call, and the parameters are ignored.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): UpdatePasswordInteractor = UpdatePasswordInteractorImpl(
        scope.get<ProfileDataSource>(),
        scope.get<SessionManager>()
    )
}
