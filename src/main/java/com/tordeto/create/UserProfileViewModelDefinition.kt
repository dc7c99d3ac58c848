/*
 * Creates a UserProfileViewModel for Koin, resolving four named constructor arguments from the
 * scope, each by the type of its parameter.
 */
package com.tordeto.create

import com.tordeto.create.ui.user_profile.UserProfileViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The named arguments bind each resolved dependency to its own parameter by name, so their order
 * in the call does not matter.
 */
internal object UserProfileViewModelDefinition : Function2<Scope, DefinitionParameters, UserProfileViewModel> {
    // The first constructor parameter keeps its default value.
    override fun invoke(viewModel: Scope, parameters: DefinitionParameters) =
        UserProfileViewModel(getCurrentUserProfileInteractor = viewModel.get(),
            refreshUserProfileInteractor = viewModel.get(),
            logoutInteractor = viewModel.get(),
            sessionManager = viewModel.get()
        )
}
