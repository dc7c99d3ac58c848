/*
 * Builds a DeepLinkHandler as a Koin definition function that takes a scope and parameters, and
 * ignores the parameters. All four collaborators come from the scope, including the AppRouter, so
 * an AppRouter definition has to be reachable wherever this one is resolved.
 */
package com.tordeto.create

import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.usecases.config.GetConfigInteractor
import com.tordeto.create.usecases.config.GetUserProfileWebSectionsInteractor
import com.tordeto.create.utils.DeepLinkHandler
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeepLinkHandlerFactory: (Scope, DefinitionParameters) -> DeepLinkHandler  {

    override fun invoke(scope: Scope, it: DefinitionParameters): DeepLinkHandler {
        return DeepLinkHandler(
            scope.get<SessionManager>(),
            scope.get<AppRouter>(),
            scope.get<GetConfigInteractor>(),
            scope.get<GetUserProfileWebSectionsInteractor>()
        )
    }
}
