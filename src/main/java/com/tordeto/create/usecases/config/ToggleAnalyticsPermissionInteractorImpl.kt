/*
 * Flips the analytics manager's isEnabled flag on each call, so two calls in a row restore the
 * original state.
 */
package com.tordeto.create.usecases.config

import com.tordeto.create.domain.analytics.AnalyticsManager

class ToggleAnalyticsPermissionInteractorImpl(
    private val analyticsManager: AnalyticsManager
) : ToggleAnalyticsPermissionInteractor {
    override fun execute() {
        analyticsManager.isEnabled = !analyticsManager.isEnabled
    }
}
