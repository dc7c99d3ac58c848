// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig and FirebaseRemoteConfigSettings
// (firebase-config, not served). There is no backend: values are the in-app defaults that
// setDefaultsAsync reads from an XML resource (<defaultsMap><entry><key/><value/></entry>...); "{base}"
// in a value becomes the setting create.server.url.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        /** Real default: 12 hours. */
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class FirebaseRemoteConfig internal constructor() {
    private val defaults = mutableMapOf<String, String>()

    var configSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /**
     * Reads the defaults XML resource [resourceId] of the default FirebaseApp's context; the task fails
     * when there is no such app or resource.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> = try {
        val read = mutableMapOf<String, String>()
        FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId).use { parser ->
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") {
                            if (key != null) read[key] = value ?: ""
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
            }
        }
        synchronized(this) { defaults.clear(); defaults.putAll(read) }
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** With no backend nothing is fetched, so nothing new is activated: the task gives false. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /**
     * The value of [key], or "" when it has none. "{base}" in a value stands for the address of the
     * servers that the project's remote config names: the setting create.server.url (the local server).
     */
    fun getString(key: String): String = (synchronized(this) { defaults[key] } ?: "").let { value ->
        System.getProperty("create.server.url")?.let { value.replace("{base}", it) } ?: value
    }

    /** True when the value of [key] reads as true (1, true, t, yes, y, on; any case). */
    fun getBoolean(key: String): Boolean = getString(key).trim().lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    internal companion object {
        val instance by lazy { FirebaseRemoteConfig() }
    }
}
