// Stand-in for com.google.firebase.analytics.ktx (firebase-analytics-ktx, not served).
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/** The one FirebaseAnalytics of the process. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
