/*
 * Contract for analytics: user id, opt-in flag, event logging and user properties.
 */
package com.tordeto.create.domain.analytics

interface AnalyticsManager {

    var userId: String?

    fun initiate()

    fun log(event: AnalyticsEvent)

    var isEnabled: Boolean

    fun logUserProperty(propertyName: String, value: String?)
}
