/*
 * Contract for a synchronous Boolean query about whether analytics is enabled.
 */
package com.tordeto.create.usecases.config

interface GetAnalyticsPermissionInteractor {
    fun execute(): Boolean
}
