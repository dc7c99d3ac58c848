/*
 * Declares the store for per-user app state: the session token, homes and the selected home,
 * notification settings, dismissed dialogs and counters for repeated prompts. Most state is
 * exposed as read-write properties. The prompt counters are instead keyed by an id string and read
 * or advanced through load and increment methods that return an Int.
 */
package com.tordeto.create.data.storage

import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.session.AuthToken
import com.tordeto.create.ui.user_profile.notifications.NotificationsConfig

interface UserPersistor {
    var persistedObjects: Set<String>

    var homes: List<Home>?

    var selectedHomeId: Long

    var token: AuthToken?

    var cleanedSessionFromIkohsHome: Boolean

    var persistedPairingWizardCloseHits: Set<String>
    fun incrementRequestUserRatingHits(id: String): Int
    var persistedRequestUserRatingHits: Set<String>
    fun loadRequestUserRatingHits(id: String): Int
    fun incrementWizardCloseHits(id: String): Int
    fun loadWizardCloseHits(id: String): Int

    var pushNotificationsConfig: NotificationsConfig.Config?
    fun savePushNotificationsConfig(pushConfigId: String, config: NotificationsConfig.Config)
    fun loadPushNotificationsConfig(pushConfigId: String): NotificationsConfig.Config

    fun clear()

    var dismissedPermissionDialog: Boolean

    var persistedHits: Int

    var locationRequestedForHomeIds: Set<String>

    var isAnalyticsEnabled: Boolean

    var didDismissBackgroundLocationPopup: Boolean

    var lastChangelogVersionShown: String?
}
