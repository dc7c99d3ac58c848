package com.tordeto.create.data.storage

import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.session.AuthToken
import com.tordeto.create.ui.user_profile.notifications.NotificationsConfig

/**
 * Stores per-user state. clear() is the single reset point for all of it.
 */
interface UserPersistor {
    fun setPersistedObjects(persistedObjects: MutableSet<String>)
    fun getPersistedObjects(): MutableSet<String>

    fun setHomes(homes: List<Home>)
    fun getHomes(): List<Home>

    fun setSelectedHomeId(selectedHomeId: Long)
    fun getSelectedHomeId(): Long

    fun setToken(token: AuthToken)
    fun getToken(): AuthToken

    fun setCleanedSessionFromIkohsHome(cleanedSessionFromIkohsHome: Boolean)
    fun getCleanedSessionFromIkohsHome(): Boolean

    fun setPersistedPairingWizardCloseHits(persistedHits: MutableSet<String>)
    fun getPersistedPairingWizardCloseHits(): MutableSet<String>
    fun incrementRequestUserRatingHits(id: String): Int
    fun setPersistedRequestUserRatingHits(persistedHits: MutableSet<String>)
    fun getPersistedRequestUserRatingHits(): MutableSet<String>
    fun loadRequestUserRatingHits(id: String): Int
    fun incrementWizardCloseHits(id: String): Int
    fun loadWizardCloseHits(id: String): Int

    fun setPushNotificationsConfig(config: NotificationsConfig.Config)
    fun getPushNotificationsConfig(): NotificationsConfig.Config
    fun savePushNotificationsConfig(pushConfigId: String, config: NotificationsConfig.Config)
    /**
     * Nullable, unlike getPushNotificationsConfig, so callers must handle no entry for the id.
     */
    fun loadPushNotificationsConfig(pushConfigId: String): NotificationsConfig.Config?

    fun clear()

    fun setDismissedPermissionDialog(didDismiss: Boolean)
    fun getDismissedPermissionDialog(): Boolean

    fun setPersistedHits(hits: Int)
    fun getPersistedHits(): Int

    /**
     * Home ids are strings here but Long in selectedHomeId, so values must be converted before
     * comparing.
     */
    fun setLocationRequestedForHomeIds(ids: Set<String>)
    fun getLocationRequestedForHomeIds(): Set<String>

    fun setAnalyticsEnabled(enabled: Boolean)
    fun isAnalyticsEnabled(): Boolean

    fun setDidDismissBackgroundLocationPopup(didDismiss: Boolean)
    fun getDidDismissBackgroundLocationPopup(): Boolean

    fun setLastChangelogVersionShown(version: String)
    /**
     * Nullable, so callers must handle no version having been recorded.
     */
    fun getLastChangelogVersionShown(): String?
}
