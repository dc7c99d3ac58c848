/*
 * Returns the analytics manager's current isEnabled value, read fresh on every call.
 */
package com.tordeto.create.usecases.config

import com.tordeto.create.domain.analytics.AnalyticsManager

class GetAnalyticsPermissionInteractorImpl(
    private val analyticsManager: AnalyticsManager
): GetAnalyticsPermissionInteractor {
    override fun execute(): Boolean {
        return analyticsManager.isEnabled
    }
}
