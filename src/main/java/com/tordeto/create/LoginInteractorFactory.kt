/*
 * Builds the login use case for Koin; its only constructor argument is the session manager
 * resolved from the scope, and the definition parameters go unused.
 */
package com.tordeto.create

import com.tordeto.create.usecases.session.LoginInteractor
import com.tordeto.create.usecases.session.LoginInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LoginInteractorFactory : (Scope, DefinitionParameters) -> LoginInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): LoginInteractor {
        return LoginInteractorImpl(
            sessionManager = scope.get()
        )
    }
}
