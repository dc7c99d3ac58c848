// Stands in for the vendor message-push bundle's utils: the sport tracking's notification and its channel.
package com.tuya.smart.messagepush.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public final class NotificationUtils {
    private NotificationUtils() {}

    public static final int NOTIFICATION_ID = 0x5f01;

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void createNotificationChannel(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= 26) {
            getNotificationManager(context).createNotificationChannel(
                    new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static Notification createServerNotification(Context context, String description, String ticker, String channelId) {
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(description)
                .setContentText(ticker)
                .setTicker(ticker)
                .setOngoing(true)
                .build();
    }
}
