/*
 * Builds a LogoutInteractorImpl by pulling six collaborators out of a Koin scope. The object is a
 * plain function of scope and parameters, so it can serve as a definition body, and the parameters
 * go unused.
 */
package com.tordeto.create

import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.devices.DeviceManager
import com.tordeto.create.domain.homes.HomeRepository
import com.tordeto.create.domain.scenes.TuyaSceneService
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.onboarding.AppRouter
import com.tordeto.create.usecases.session.LogoutInteractor
import com.tordeto.create.usecases.session.LogoutInteractorImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object LogoutInteractorFactory : (Scope, DefinitionParameters) -> LogoutInteractor {
	override fun invoke(scope: Scope, parameters: DefinitionParameters): LogoutInteractor {
		// Dependencies are resolved in this order, then passed in the constructor's order
		val sessionManager = scope.get<SessionManager>()
		val appRouter = scope.get<AppRouter>()
		val analyticsManager = scope.get<AnalyticsManager>()
		val deviceManager = scope.get<DeviceManager>()
		val homeRepository = scope.get<HomeRepository>()
		val sceneService = scope.get<TuyaSceneService>()
		// appRouter is resolved second but passed last, and each scope.get throws if its type has
		// no definition.
		return LogoutInteractorImpl(sessionManager, analyticsManager, deviceManager, homeRepository, sceneService, appRouter)
	}
}
