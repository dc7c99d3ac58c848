// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics, not served).
// Nothing is sent anywhere: the instance keeps recorded exceptions, keys and the user id in memory.
package com.google.firebase.crashlytics

class FirebaseCrashlytics internal constructor() {
    private val exceptions = mutableListOf<Throwable>()
    private val keys = mutableMapOf<String, String>()

    /** Recorded exceptions, oldest first (stand-in only). */
    val recordedExceptions: List<Throwable> get() = synchronized(this) { exceptions.toList() }

    /** Custom keys set so far (stand-in only). */
    val customKeys: Map<String, String> get() = synchronized(this) { keys.toMap() }

    /** The user id last set (stand-in only). */
    var userId: String? = null
        private set

    fun recordException(throwable: Throwable) = synchronized(this) {
        exceptions += throwable
    }

    fun setCustomKey(key: String, value: String) = synchronized(this) {
        keys[key] = value
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    internal companion object {
        val instance by lazy { FirebaseCrashlytics() }
    }
}
