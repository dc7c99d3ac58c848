// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics, not served). Nothing
// is sent anywhere: the instance keeps what it was given in memory, for tests to read.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {
    class Event(val name: String, val params: Bundle?)

    private val eventList = mutableListOf<Event>()
    private val properties = mutableMapOf<String, String>()

    /** Logged events, oldest first (stand-in only). */
    val events: List<Event> get() = synchronized(this) { eventList.toList() }

    /** The user id last set, null when cleared (stand-in only). */
    var userId: String? = null
        private set

    /** User properties set and not cleared (stand-in only). */
    val userProperties: Map<String, String> get() = synchronized(this) { properties.toMap() }

    fun logEvent(name: String, params: Bundle?) = synchronized(this) {
        eventList += Event(name, params?.let { Bundle(it) })
    }

    fun setUserId(id: String?) {
        userId = id
    }

    /** A null [value] clears the property. */
    fun setUserProperty(name: String, value: String?) = synchronized(this) {
        if (value == null) properties -= name else properties[name] = value
    }

    internal companion object {
        val instance by lazy { FirebaseAnalytics() }
    }
}
