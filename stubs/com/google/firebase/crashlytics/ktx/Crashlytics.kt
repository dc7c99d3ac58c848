// Stand-in for com.google.firebase.crashlytics.ktx (firebase-crashlytics-ktx, not served).
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

/** The one FirebaseCrashlytics of the process. */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.instance

class KeyValueBuilder internal constructor(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
}

/** Sets each key that [init] names with key(name, value). */
fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) {
    KeyValueBuilder(this).init()
}
