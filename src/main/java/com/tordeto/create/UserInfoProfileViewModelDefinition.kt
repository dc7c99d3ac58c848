/*
 * Koin definition creating UserInfoProfileViewModel with an interactor that loads the current user
 * profile, one that updates it, and the analytics manager, all resolved from the scope.
 */
package com.tordeto.create

import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.ui.user_profile.user_info.UserInfoProfileViewModel
import com.tordeto.create.usecases.session.GetCurrentUserProfileInteractor
import com.tordeto.create.usecases.session.UpdateUserProfileInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserInfoProfileViewModelDefinition : (Scope, DefinitionParameters) -> UserInfoProfileViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserInfoProfileViewModel {
        // UpdateUserProfileInteractor comes from the factory in CreateApplicationProfileModule, so
        // each view model built here gets a new instance.
        return UserInfoProfileViewModel(
            getCurrentUserProfileInteractor = scope.get<GetCurrentUserProfileInteractor>(),
            updateUserProfileInteractor = scope.get<UpdateUserProfileInteractor>(),
            analyticsManager = scope.get<AnalyticsManager>()
        )
    }
}
