/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and forwards
 * refreshed tokens to the injected NotificationsHandler. onCreate makes sure the default channel
 * exists before any message is posted to it. For each message with a notification block,
 * onMessageReceived builds an intent to MainActivity carrying any deeplink, optionally loads the
 * message image with Coil for up to five seconds, and posts the result. Ids come from a counter in
 * the companion object, which all instances in the process share.
 */
package com.tordeto.create.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap

import androidx.core.graphics.drawable.toBitmap

import coil.ImageLoader
import coil.request.ImageRequest

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ikohs.home.R
import com.tordeto.create.ui.MainActivity
import com.tordeto.create.utils.NotificationsHandler

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

import java.util.concurrent.atomic.AtomicInteger

import org.koin.android.ext.android.inject

class CreateMessagingService : FirebaseMessagingService() {
    private val notificationManager by lazy { getSystemService(NotificationManager::class.java) }
    private val defaultChannelId by lazy {
        getString(R.string.create_notifications_channel_default_id)
    }
    private val imageLoader by lazy { ImageLoader(this) }

    private val notificationsHandler by inject<NotificationsHandler>()

    override fun onCreate() {
        super.onCreate()
        // Runs before any message is delivered, so the channel the builder names already exists;
        // notifications posted to a missing channel are not shown.
        createChannelIfNeeded()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // A counter seeded from truncated millis serves as both notification id and request code,
        // so each message gets its own notification and intent.
        val notificationTag = nextNotificationTag.incrementAndGet()
        // Data-only messages have no notification block, so nothing is posted for them, though the
        // counter has still advanced.
        message.notification?.let { notification ->
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // The extra is added only when the data payload has a deeplink key.
            message.data["deeplink"]?.let { intent.putExtra("deeplink", it) }
            // PendingIntents that differ only in extras count as equal, so the distinct request
            // code keeps one message's deeplink from being served for another.
            val pendingIntent =
                PendingIntent.getActivity(
                    this,
                    notificationTag,
                    intent,
                    PendingIntent.FLAG_MUTABLE
                )

            val builder = Notification.Builder(this, defaultChannelId)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setSmallIcon(com.tordeto.create.dev.R.drawable.ic_firebase_notifications)
                .setColor(resources.getColor(android.R.color.black, null))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

            // runBlocking holds the calling thread until the image loads or the timeout ends.
            notification.imageUrl?.let { uri ->
                val bitmap = runBlocking {
                    // After 5000 ms this yields null, and the notification is posted without an
                    // image; an error result with no drawable also gives null.
                    withTimeoutOrNull(5000L) {
                        val request = ImageRequest.Builder(this@CreateMessagingService)
                            .data(uri.toString())
                            .build()

                        val result = imageLoader.execute(request)
                        result.drawable?.toBitmap()
                    }
                }

                bitmap?.let {
                    builder.setLargeIcon(it)
                    // The picture shows when the notification is expanded; passing null cast to
                    // Bitmap picks that overload and hides the large icon there, so the image is
                    // not shown twice.
                    builder.setStyle(
                        Notification.BigPictureStyle().bigPicture(it).bigLargeIcon(null as Bitmap?)
                    )
                }
            }

            // Each message gets a new id, so notifications stack instead of replacing one another.
            notificationManager.notify(notificationTag, builder.build())
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // Forwards the refreshed registration token to the injected handler.
        notificationsHandler.onNewToken(newToken)
    }

    private fun createChannelIfNeeded() {
        // If the channel was previously created, do nothing
        if (notificationManager.getNotificationChannel(defaultChannelId) != null) return

        val channel = NotificationChannel(
            defaultChannelId,
            getString(R.string.create_notifications_channel_default),
            NotificationManager.IMPORTANCE_DEFAULT,
        )

        val service = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        service.createNotificationChannel(channel)
    }

    private companion object {
        /**
         * Kept in the companion so the sequence carries over across service instances in one
         * process; toInt keeps the low 32 bits, so the seed can be negative.
         */
        val nextNotificationTag = AtomicInteger(System.currentTimeMillis().toInt())
    }
}
