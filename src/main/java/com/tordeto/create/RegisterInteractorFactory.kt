/*
 * Builds the registration use case for Koin, with the session manager resolved from the scope as
 * its only constructor argument.
 */
package com.tordeto.create

import com.tordeto.create.usecases.session.RegisterInteractor
import com.tordeto.create.usecases.session.RegisterInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RegisterInteractorFactory : (Scope, DefinitionParameters) -> RegisterInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): RegisterInteractor {
        // No definition parameters are read here.
        return RegisterInteractorImpl(
            sessionManager = scope.get()
        )
    }
}
