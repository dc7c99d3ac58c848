/*
 * Keeps the signed-in user's session, homes, flags and counters in SharedPreferences through
 * property delegates, each bound to a preference key and a default. Per-id values (push configs
 * and two kinds of hit counters) are kept under keys equal to the id itself. Three string sets
 * record which ids have been touched. Every per-id load or save first adds its id to the matching
 * set. clear() reads these sets to save the per-id values and a few flags, wipes the preferences,
 * then writes the saved values back.
 */
package com.tordeto.create.data.storage

import android.content.SharedPreferences
import com.fasterxml.jackson.core.type.TypeReference
import com.tordeto.create.domain.homes.Home
import com.tordeto.create.domain.session.AuthToken
import com.tordeto.create.ui.user_profile.notifications.NotificationsConfig
import com.tordeto.create.utils.SerializablePrefDelegate
import com.tordeto.create.utils.booleanPref
import com.tordeto.create.utils.intPref
import com.tordeto.create.utils.longPref
import com.tordeto.create.utils.stringPref
import com.tordeto.create.utils.stringSetPref

class UserPersistorImpl(
    private val sharedPreferences: SharedPreferences
) : UserPersistor {

    /**
     * Serialized through a Jackson TypeReference; a missing value reads as null, which stands for
     * no session.
     */
    override var token: AuthToken? by SerializablePrefDelegate(
        sharedPreferences,
        "auth_token",
        null,
        object : TypeReference<AuthToken?>() {}
    )

    override var dismissedPermissionDialog: Boolean by booleanPref(
        sharedPreferences,
        "dismissed_permission_dialog",
        false
    )

    /**
     * Declared nullable, but the default is an empty list, so a missing key reads as empty rather
     * than null.
     */
    override var homes: List<Home>? by SerializablePrefDelegate(
        sharedPreferences,
        "user_homes",
        listOf(),
        object : TypeReference<List<Home>>() {}
    )

    override var selectedHomeId: Long by longPref(
        sharedPreferences,
        "selected_home_id",
        -1L
    )

    override var isAnalyticsEnabled: Boolean by booleanPref(
        sharedPreferences,
        "is_analytics_enabled",
        true
    )

    override var locationRequestedForHomeIds: Set<String> by stringSetPref(
        sharedPreferences,
        "locations_requested_for_homes",
        setOf()
    )

    override var cleanedSessionFromIkohsHome: Boolean by booleanPref(
        sharedPreferences,
        "cleaned_session_from_ikohs_home",
        false
    )

    override var lastChangelogVersionShown: String? by stringPref(
        sharedPreferences,
        "last_changelog_version_shown",
        null
    )

    override var didDismissBackgroundLocationPopup: Boolean by booleanPref(
        sharedPreferences
    )

    override var persistedHits: Int by intPref(
        sharedPreferences,
        "persisted_hits",
        0
    )

    override var pushNotificationsConfig: NotificationsConfig.Config? by SerializablePrefDelegate(
        sharedPreferences,
        "push_notifications_config",
        null,
        object : TypeReference<NotificationsConfig.Config?>() {}
    )

    override var persistedObjects: Set<String> by stringSetPref(
        sharedPreferences,
        "persisted_objects",
        setOf()
    )

    override var persistedPairingWizardCloseHits: Set<String> by stringSetPref(
        sharedPreferences,
        "persisted_pairing_wizard_close_hits",
        setOf()
    )

    override var persistedRequestUserRatingHits: Set<String> by stringSetPref(
        sharedPreferences,
        "persisted_request_user_rating_hits",
        setOf()
    )

    override fun loadPushNotificationsConfig(pushConfigId : String) : NotificationsConfig.Config {
        // += reads the stored set, adds the id and assigns the new set back, so repeated ids don't
        // grow it; this registration is what lets clear() keep the config.
        persistedObjects += pushConfigId
        // A local delegate keyed by the id itself, so each id maps to its own preference entry.
        val pushNotificationsConfig : NotificationsConfig.Config? by SerializablePrefDelegate(
            sharedPreferences,
            pushConfigId,
            NotificationsConfig.Config.default,
            object : TypeReference<NotificationsConfig.Config?>() {}
        )
        // The delegate already defaults to Config.default; the elvis also covers a stored null.
        return pushNotificationsConfig ?: NotificationsConfig.Config.default
    }

    override fun savePushNotificationsConfig(
        pushConfigId: String,
        config: NotificationsConfig.Config
    ) {
        persistedObjects += pushConfigId
        var pushNotificationsConfig : NotificationsConfig.Config? by SerializablePrefDelegate(
            sharedPreferences,
            pushConfigId,
            NotificationsConfig.Config.default,
            object : TypeReference<NotificationsConfig.Config?>() {}
        )
        // Assigning the delegated local is what writes the config under pushConfigId.
        pushNotificationsConfig = config
    }

    override fun loadWizardCloseHits(id: String): Int {
        // Registers the id even on a plain read, so clear() will carry this counter over, as 0 if
        // never incremented.
        persistedPairingWizardCloseHits += id
        var hits : Int by intPref(
            sharedPreferences,
            id,
            0
        )
        return hits
    }

    override fun incrementWizardCloseHits(id: String): Int {
        persistedPairingWizardCloseHits += id
        var hits : Int by intPref(
            sharedPreferences,
            id,
            0
        )
        // ++hits reads the stored count, writes count + 1 through the delegate and returns the new
        // value; with 2 stored, 3 is written and returned.
        return ++hits
    }

    override fun loadRequestUserRatingHits(id: String): Int {
        // Same registration as the wizard counter, but in the rating set, so clear() restores this
        // key from the rating map.
        persistedRequestUserRatingHits += id
        var hits : Int by intPref(
            sharedPreferences,
            id,
            0
        )
        return hits
    }

    override fun incrementRequestUserRatingHits(id: String): Int {
        persistedRequestUserRatingHits += id
        var hits : Int by intPref(
            sharedPreferences,
            id,
            0
        )
        return ++hits
    }

    /**
     * Clear the user data, keeping the permission dialog flag, the last changelog
     * version shown and the persisted per-id objects and hit counters.
     */
    override fun clear() {

        // Everything is read before the wipe, because afterwards every property reads back its
        // default.
        val dismissedPermissionDialog = this.dismissedPermissionDialog
        val lastChangeLog = this.lastChangelogVersionShown
        val persistedObjects = this.persistedObjects
        val persistedPairingWizardHits = this.persistedPairingWizardCloseHits
        val persistedRequestUserRateHits = this.persistedRequestUserRatingHits
        // The per-id values must be read while the tracking sets still list their ids.
        val persistedObjsToSave = this.loadPersistedObjects()
        val persistedPairingWzHits = this.loadPersistedPairingWizardHits()
        val persistedRequestUserRatingHits = this.loadPersistedRequestUserRatingHits()

        // apply() updates the in-memory preferences at once, so the writes below land after the
        // wipe.
        sharedPreferences.edit().clear().apply()

        this.savePersistedObjects(persistedObjsToSave)
        this.savePersistedHits(persistedPairingWzHits)
        // Both counter maps share one saver since both are Ints under their id key; an id in both
        // sets ends up with the rating value, written last.
        this.savePersistedHits(persistedRequestUserRatingHits)

        this.dismissedPermissionDialog = dismissedPermissionDialog
        this.lastChangelogVersionShown = lastChangeLog
        // Restoring the tracking sets lets a later clear() find the same ids again.
        this.persistedObjects = persistedObjects
        this.persistedPairingWizardCloseHits = persistedPairingWizardHits
        this.persistedRequestUserRatingHits = persistedRequestUserRateHits
    }

    /**
     * Builds an id-to-config map from every id in persistedObjects, reading each through its own
     * local delegate.
     */
    private fun loadPersistedObjects() : Map<String, NotificationsConfig.Config> {

        val objs = mutableMapOf<String, NotificationsConfig.Config>()

        this.persistedObjects.forEach {

            val pushNotificationsConfig : NotificationsConfig.Config? by SerializablePrefDelegate(
                sharedPreferences,
                it,
                NotificationsConfig.Config.default,
                object : TypeReference<NotificationsConfig.Config?>() {}
            )
            // An id whose config reads as null is skipped and so is not restored by clear().
            objs[it] = pushNotificationsConfig ?: return@forEach
        }

        return objs
    }

    private fun savePersistedObjects(objectsToSave: Map<String, NotificationsConfig.Config>) {
        for (obj in objectsToSave) {
            var pushNotificationsConfig : NotificationsConfig.Config? by SerializablePrefDelegate(
                sharedPreferences,
                obj.key,
                NotificationsConfig.Config.default,
                object : TypeReference<NotificationsConfig.Config?>() {}
            )
            pushNotificationsConfig = obj.value
        }
    }

    /**
     * Ids whose counter was never written read 0 and are carried over as 0.
     */
    private fun loadPersistedPairingWizardHits() : Map<String, Int> {

        val objs = mutableMapOf<String, Int>()

        this.persistedPairingWizardCloseHits.forEach {

            val pairingWizardCloseHits : Int by intPref(
                sharedPreferences,
                it,
                0
            )
            objs[it] = pairingWizardCloseHits
        }

        return objs
    }

    /**
     * Mirrors the wizard loader, but over the rating id set.
     */
    private fun loadPersistedRequestUserRatingHits() : Map<String, Int> {

        val objs = mutableMapOf<String, Int>()

        this.persistedRequestUserRatingHits.forEach {

            val requestUserRatingHits : Int by intPref(
                sharedPreferences,
                it,
                0
            )
            objs[it] = requestUserRatingHits
        }

        return objs
    }

    /**
     * Shared by both counter kinds: each entry is written under its key, so keys seen in both maps
     * are overwritten by the later call.
     */
    private fun savePersistedHits(objectsToSave: Map<String, Int>) {
        for (obj in objectsToSave) {
            var hits : Int by intPref(
                sharedPreferences,
                obj.key,
                0
            )
            // Assigning the delegated local writes obj.value under obj.key.
            hits = obj.value
        }
    }
}
