/*
 * Builds an AddHomeViewModel by resolving its six use cases from a Koin scope: the current user
 * profile, home add, update and removal, member listing, and member removal.
 */
package com.tordeto.create

import com.tordeto.create.ui.main.home_settings.AddHomeViewModel
import com.tordeto.create.usecases.homes.AddHomeInteractor
import com.tordeto.create.usecases.homes.GetHomeMembersInteractor
import com.tordeto.create.usecases.homes.RemoveHomeInteractor
import com.tordeto.create.usecases.homes.RemoveHomeMemberInteractor
import com.tordeto.create.usecases.homes.UpdateHomeInteractor
import com.tordeto.create.usecases.session.GetCurrentUserProfileInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters are ignored, so nothing passed at injection time reaches the view
 * model. Each scope.get fails with a Koin resolution error if no definition exists for that type.
 */
val AddHomeViewModelFactory = { scope: Scope, _: DefinitionParameters ->
    AddHomeViewModel(
        getCurrentUserProfileInteractor = scope.get<GetCurrentUserProfileInteractor>(),
        addHomeInteractor = scope.get<AddHomeInteractor>(),
        updateHomeInteractor = scope.get<UpdateHomeInteractor>(),
        removeHomeInteractor = scope.get<RemoveHomeInteractor>(),
        getHomeMembersInteractor = scope.get<GetHomeMembersInteractor>(),
        removeHomeMemberInteractor = scope.get<RemoveHomeMemberInteractor>()
    )
}
