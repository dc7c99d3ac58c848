/*
 * Sends analytics to Firebase Analytics. The opt-in flag lives in UserPersistor rather than in
 * memory. Events pass through log, which drops them while the flag is off. The user id and user
 * properties skip that check.
 */
package com.tordeto.create.domain.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.tordeto.create.data.storage.UserPersistor

class AnalyticsManagerImpl(
    private val userPersistor: UserPersistor,
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsManager {

    override var userId: String? = null
        set(value) {
            field = value
            firebaseAnalytics.setUserId(userId)
        }

    override fun initiate() { }

    override fun log(event: AnalyticsEvent) {
        // The AnalyticsEnabled event is always sent, so switching tracking off is still recorded.
        if (isEnabled or (event is AnalyticsEvent.AnalyticsEnabled)) {
            firebaseAnalytics.logEvent(event.eventId, event.args)
        }
    }

    override var isEnabled: Boolean
        get() = userPersistor.isAnalyticsEnabled
        set(value) {
            log(AnalyticsEvent.AnalyticsEnabled(value))
            userPersistor.isAnalyticsEnabled = value
        }

    override fun logUserProperty(propertyName: String, value: String?) {
        firebaseAnalytics.setUserProperty(propertyName, value)
    }
}
