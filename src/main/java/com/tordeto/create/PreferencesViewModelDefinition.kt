/*
 * Koin definition assembling PreferencesViewModel from four collaborators resolved in the scope:
 * the session refresh and password update interactors plus the session and analytics managers.
 */
package com.tordeto.create

import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.user_profile.preferences.PreferencesViewModel
import com.tordeto.create.usecases.session.RefreshSessionInteractor
import com.tordeto.create.usecases.session.UpdatePasswordInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PreferencesViewModelDefinition : (Scope, DefinitionParameters) -> PreferencesViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreferencesViewModel {
        // UpdatePasswordInteractor resolves to the factory in CreateApplicationProfileModule, so
        // each view model built here receives its own new instance.
        return PreferencesViewModel(
            refreshSessionInteractor = scope.get<RefreshSessionInteractor>(),
            sessionManager = scope.get<SessionManager>(),
            updatePasswordInteractor = scope.get<UpdatePasswordInteractor>(),
            analyticsManager = scope.get<AnalyticsManager>()
        )
    }
}
