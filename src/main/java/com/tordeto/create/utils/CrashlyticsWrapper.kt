/*
 * Thin front over Firebase Crashlytics for the user id, custom keys and recorded exceptions. While
 * isTesting is true, each method returns at once without touching Firebase, so tests can set that
 * flag before any call.
 */
package com.tordeto.create.utils

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase

object CrashlyticsWrapper {
    var isTesting = false

    fun setUserId(id: String) {
        if (isTesting) return
        Firebase.crashlytics.setUserId(id)
    }

    fun setCustomKey(key: String, value: String) {
        if (isTesting) return
        Firebase.crashlytics.setCustomKey(key, value)
    }

    fun setCustomKeys(keys: Map<String, String>) {
        if (isTesting) return
        Firebase.crashlytics.setCustomKeys {
            // Each map entry becomes one key in a single batch.
            keys.forEach { (name, value) ->
                key(name, value)
            }
        }
    }

    fun recordException(exception: Throwable) {
        if (isTesting) return
        Firebase.crashlytics.recordException(exception)
    }
}
