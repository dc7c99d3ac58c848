package com.tordeto.create.utils

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/**
 * Push messages follow the session: enabled after a log-in, and the token deleted on log-out, so a
 * logged-out device gets no more messages.
 */
class NotificationsHandlerImpl(
    private val firebaseMessaging: FirebaseMessaging
) : NotificationsHandler {

    override fun enable() {
        firebaseMessaging.isAutoInitEnabled = true
    }

    override suspend fun disable() {
        firebaseMessaging.isAutoInitEnabled = false
        firebaseMessaging.deleteToken().await()
    }

    override fun onNewToken(newToken: String) {
        Log.d("FCM TOKEN", newToken)
    }
}
