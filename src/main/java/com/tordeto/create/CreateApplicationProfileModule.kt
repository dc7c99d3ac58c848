/*
 * Registers the user-profile bindings on the Koin module it receives, all as factories, so every
 * lookup builds a new instance. The two interactors need no dependencies, while the three view
 * models delegate to definition objects that resolve their collaborators from the scope.
 */
package com.tordeto.create

import com.tordeto.create.ui.user_profile.preferences.PreferencesViewModel
import com.tordeto.create.ui.user_profile.user_info.UserInfoProfileViewModel
import com.tordeto.create.ui.user_profile.user_security.UserSecurityProfileViewModel
import com.tordeto.create.usecases.session.UpdatePasswordInteractor
import com.tordeto.create.usecases.session.UpdateUserProfileInteractor
import org.koin.core.module.Module

internal object CreateApplicationProfileModule : (Module) -> Unit {
    override fun invoke(module: Module) {
        // User profile
        module.factory {
            // UpdateUserProfileInteractor and UpdatePasswordInteractor are built here, so the
            // profile view model definitions below can resolve them from the scope.
            UpdateUserProfileInteractor()
        }
        module.factory {
            UpdatePasswordInteractor()
        }
        // Each definition object is a plain two-argument function type, which Kotlin accepts where
        // Koin expects its receiver-style definition lambda.
        module.factory<UserInfoProfileViewModel>(definition = UserInfoProfileViewModelDefinition)
        module.factory<UserSecurityProfileViewModel>(definition = UserSecurityProfileViewModelDefinition)
        module.factory<PreferencesViewModel>(definition = PreferencesViewModelDefinition)
    }
}
