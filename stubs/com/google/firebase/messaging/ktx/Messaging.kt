// Stand-in for com.google.firebase.messaging.ktx (firebase-messaging-ktx, not served; firebase-messaging
// itself is served and used). Needs an initialised default FirebaseApp, as the real property does.
package com.google.firebase.messaging.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

val Firebase.messaging: FirebaseMessaging
    get() = FirebaseMessaging.getInstance()
