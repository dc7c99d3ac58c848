/*
 * Creates the reset-password screen's view model, whose only dependency is the reset-password use
 * case resolved from the Koin scope.
 */
package com.tordeto.create

import com.tordeto.create.ui.onboarding.reset_password.ResetPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResetPasswordViewModelFactory : (Scope, DefinitionParameters) -> ResetPasswordViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): ResetPasswordViewModel {
        return ResetPasswordViewModel(
            resetPasswordInteractor = scope.get()
        )
    }
}
