/*
 * Foreground Android service that hosts location tracking for one sport session. onStartCommand
 * parses the JSON request that SportManagerServiceImpl put in the intent, creates the notification
 * channel, enters the foreground and starts SportLocationManager with the request.
 * SportStatusEvent posts from the event bus either pause tracking and drop the foreground
 * notification, or resume tracking and show it again. onDestroy ends tracking for the stored
 * device and unregisters from the bus.
 */
package com.tuya.smart.messagepush.sport;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.messagepush.api.bean.SportRequest;
import com.tuya.smart.messagepush.api.bean.SportStatusEvent;
import com.tuya.smart.messagepush.utils.NotificationUtils;

public class SportService extends Service {
    private static final String MessagePushTAG = "MessagePush_TAG";
    public static final String CHANNEL_ID = "watch_sports_notification";
    public static final String SPORT_DATA_REQUEST = "sportRequest";

    private SportRequest sportRequest;
    /**
     * Taken from the last parsed request; while set, status events for other devices are ignored.
     */
    private String mDevId;

    @Override
    public void onCreate() {
        super.onCreate();
        L.i(MessagePushTAG, "SportService onCreate");
        TuyaSmartSdk.getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.i(MessagePushTAG, "SportService onDestroy");
        SportLocationManager.getInstance().end(mDevId);
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    public void onEvent(final SportStatusEvent sportStatusEvent) {
        // Before any request arrives mDevId is empty, so every status event is accepted.
        if (!TextUtils.isEmpty(mDevId) && !mDevId.equals(sportStatusEvent.devId)) {
            L.w(MessagePushTAG, "SportStatusEvent devId different");
            return;
        }
        switch (sportStatusEvent.statusEnum) {
            case PAUSE:
                pauseRunning(sportStatusEvent.devId);
                break;
            case CONTINUE:
                recoverRunning(sportStatusEvent.devId);
                break;
            default:
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        L.i(MessagePushTAG, "onBind");
        // Start-only service; binding returns no interface.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.i(MessagePushTAG, "SportService onStartCommand");
        // A restarted service can receive a null intent, which is only logged here.
        if (intent == null) {
            L.e(MessagePushTAG, "SportService onStartCommand intent is null");
        } else {
            String response = intent.getExtras().getString(SPORT_DATA_REQUEST);
            if (TextUtils.isEmpty(response)) {
                L.w(MessagePushTAG, "request is null");
            } else {
                L.i(MessagePushTAG, "startRunning: " + response);
                sportRequest = JSONObject.parseObject(response, SportRequest.class);
                mDevId = sportRequest.devId;
                NotificationUtils.createNotificationChannel(this, CHANNEL_ID);
                // Entered right after parsing so that a start through startForegroundService
                // reaches the foreground in time.
                onStartForeground();
                SportLocationManager.getInstance().start(sportRequest);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void pauseRunning(String devId) {
        SportLocationManager.getInstance().pause(devId);
        // Passing true removes the notification along with the foreground state.
        stopForeground(true);
    }

    private void recoverRunning(String devId) {
        SportLocationManager.getInstance().recover(devId);
        onStartForeground();
    }

    private void onStartForeground() {
        String description = null;
        String ticker = null;
        if (sportRequest != null) {
            description = sportRequest.exerciseString;
            ticker = sportRequest.locationString;
        }
        // Description and ticker stay null when no request has been parsed yet.
        Notification notification = NotificationUtils.createServerNotification(this, description, ticker, CHANNEL_ID);
        NotificationUtils.getNotificationManager(this).notify(NotificationUtils.NOTIFICATION_ID, notification);
        startForeground(NotificationUtils.NOTIFICATION_ID, notification);

    }

}
