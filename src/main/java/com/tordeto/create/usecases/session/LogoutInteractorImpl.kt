/*
 * Signs the user out by logging an analytics event, ending the session and resetting device, home
 * and scene state in that order, then launching navigation setup on the given dispatcher.
 */
package com.tordeto.create.usecases.session

import com.tordeto.create.domain.analytics.AnalyticsEvent
import com.tordeto.create.domain.analytics.AnalyticsManager
import com.tordeto.create.domain.devices.DeviceManager
import com.tordeto.create.domain.homes.HomeRepository
import com.tordeto.create.domain.scenes.TuyaSceneService
import com.tordeto.create.domain.session.SessionManager
import com.tordeto.create.ui.onboarding.AppRouter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LogoutInteractorImpl(
    private val sessionManager: SessionManager,
    private val analyticsManager: AnalyticsManager,
    private val deviceManager: DeviceManager,
    private val homeRepository: HomeRepository,
    private val sceneService: TuyaSceneService,
    val appRouter: AppRouter,
    ): LogoutInteractor {
        override suspend fun execute(mainDispatcher: CoroutineDispatcher) {
        analyticsManager.log(AnalyticsEvent.Logout)
        // The steps run one after another, so if one throws, the later resets and the navigation
        // launch are skipped.
        sessionManager.logout()
        deviceManager.reset()
        homeRepository.reset()
        sceneService.reset()
        // The navigation is launched fire-and-forget in GlobalScope, so execute can return before
        // setupInitialNavigation runs, and a failure there does not reach the caller.
        GlobalScope.launch(mainDispatcher) {
            appRouter.setupInitialNavigation()
        }
    }
}
