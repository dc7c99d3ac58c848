/*
 * Builds an AppRouter as a Koin definition function that takes a scope and parameters, and ignores
 * the parameters. The navigator is read from AppNavigator.activityNavigator, while session, user
 * storage, terms check and changelog come from the scope.
 */
package com.tordeto.create

import com.arasthel.navigation.AppNavigator
import com.tordeto.create.data.storage.UserPersistor
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.changelog.Changelog
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.usecases.config.NeedsTermsApprovalInteractor
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppRouterFactory: (Scope, DefinitionParameters) -> AppRouter  {
    override fun invoke(scope: Scope, it: DefinitionParameters): AppRouter {
        return AppRouter(AppNavigator.activityNavigator, scope.get<SessionManager>(), scope.get<UserPersistor>(), scope.get<NeedsTermsApprovalInteractor>(), scope.get<Changelog>())
    }
}
