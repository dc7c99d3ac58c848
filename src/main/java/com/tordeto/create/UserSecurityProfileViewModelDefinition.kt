/*
 * Koin definition assembling UserSecurityProfileViewModel from the password update,
 * current-profile and logout interactors plus the analytics manager, all resolved from the calling
 * scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.ui.user_profile.user_security.UserSecurityProfileViewModel
import com.tordeto.create.usecases.session.GetCurrentUserProfileInteractor
import com.tordeto.create.usecases.session.LogoutInteractor
import com.tordeto.create.usecases.session.UpdatePasswordInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserSecurityProfileViewModelDefinition : (Scope, DefinitionParameters) -> UserSecurityProfileViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserSecurityProfileViewModel {
        // UpdatePasswordInteractor is resolved from a factory, so this view model and
        // PreferencesViewModel each receive their own instance and never share one.
        return UserSecurityProfileViewModel(
            updatePasswordInteractor = scope.get<UpdatePasswordInteractor>(),
            currentUserProfileInteractor = scope.get<GetCurrentUserProfileInteractor>(),
            logoutInteractor = scope.get<LogoutInteractor>(),
            analyticsManager = scope.get<AnalyticsManager>()
        )
    }
}
