/*
 * Builds the reset-password use case for Koin around the session manager that the scope resolves;
 * the definition parameters are unused.
 */
package com.tordeto.create

import com.tordeto.create.usecases.session.ResetPasswordInteractor
import com.tordeto.create.usecases.session.ResetPasswordInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordInteractorFactory : (Scope, DefinitionParameters) -> ResetPasswordInteractor {
    override fun invoke(scope: Scope, params: DefinitionParameters): ResetPasswordInteractor {
        return ResetPasswordInteractorImpl(
            sessionManager = scope.get()
        )
    }
}
