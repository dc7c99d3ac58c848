/*
 * Builds UpdateUserProfileInteractor from a ProfileDataSource resolved in the given Koin scope, in
 * a shape usable as a definition lambda.
 */
package com.tordeto.create

import com.tordeto.create.domain.session.ProfileDataSource
import com.tordeto.create.usecases.session.UpdateUserProfileInteractor
import com.tordeto.create.usecases.session.UpdateUserProfileInteractorImpl

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProfileModuleDefinition1 : (Scope, DefinitionParameters) -> UpdateUserProfileInteractor {
    /**
     * The definition parameters are not read.
     */
    override fun invoke(scope: Scope, it: DefinitionParameters): UpdateUserProfileInteractor = UpdateUserProfileInteractorImpl(
        scope.get<ProfileDataSource>()
    )
}
