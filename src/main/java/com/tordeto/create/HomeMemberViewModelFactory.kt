/*
 * Builds a HomeMemberViewModel from two use cases resolved from a Koin scope: one removes home
 * members and one updates them.
 */
package com.tordeto.create

import com.tordeto.create.ui.main.home_settings.home_sharing.HomeMemberViewModel
import com.tordeto.create.usecases.homes.RemoveHomeMemberInteractor
import com.tordeto.create.usecases.homes.UpdateHomeMemberInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The definition parameters are unused, so both interactors come only from the scope.
 */
val HomeMemberViewModelFactory = { scope: Scope, _: DefinitionParameters ->
    HomeMemberViewModel(
        removeHomeMemberInteractor = scope.get<RemoveHomeMemberInteractor>(),
        updateHomeMemberInteractor = scope.get<UpdateHomeMemberInteractor>()
    )
}
