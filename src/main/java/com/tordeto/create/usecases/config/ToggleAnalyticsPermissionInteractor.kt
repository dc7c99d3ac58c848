/*
 * Contract for a single no-argument action on the analytics setting.
 */
package com.tordeto.create.usecases.config

interface ToggleAnalyticsPermissionInteractor {
    fun execute()
}
