/*
 * Builds the session manager, a dependency that several other factories here resolve, from nine
 * collaborators pulled out of the Koin scope by type.
 */
package com.tordeto.create

import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.domain.session.SessionManagerImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SessionManagerFactory : (Scope, DefinitionParameters) -> SessionManager {
    override fun invoke(scope: Scope, params: DefinitionParameters): SessionManager {
        // Every argument needs its own definition in the scope, such as the CookieManager type
        // that CookieManagerFactory supplies; if any is missing, this call fails.
        return SessionManagerImpl(
            apiClient = scope.get(),
            tuyaSessionManager = scope.get(),
            persistor = scope.get(),
            secureKeyStore = scope.get(),
            refreshConfigInteractor = scope.get(),
            acceptTermsAndPrivacyInteractor = scope.get(),
            analyticsManager = scope.get(),
            cookieManager = scope.get(),
            notificationsHandler = scope.get()
        )
    }
}
