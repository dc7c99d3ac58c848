// Stands in for the vendor message-push bundle's sport part: tracks one device's session on the phone's
// GPS. Each position adds the distance from the last one to the mileage and posts the session's data
// (SportLocationEvent, statusType 1) on the SDK's event bus, keeping it as the device's current data;
// pause stops the updates (the time paused is left out of the session's time), recover starts them again
// and end posts the last data with statusType 2.
package com.tuya.smart.messagepush.sport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.messagepush.api.bean.SportLocationEvent;
import com.tuya.smart.messagepush.api.bean.SportRequest;

public final class SportLocationManager implements LocationListener {
    private static final String TAG = "MessagePush_TAG";
    private static final SportLocationManager INSTANCE = new SportLocationManager();

    public static SportLocationManager getInstance() { return INSTANCE; }

    private SportLocationEvent event;
    private Location last;
    private long pausedAt;

    private SportLocationManager() {}

    public synchronized void start(SportRequest request) {
        if (request == null || TextUtils.isEmpty(request.devId)) return;
        if (event != null && request.devId.equals(event.devId)) return;
        event = new SportLocationEvent();
        event.devId = request.devId;
        event.statusType = 1;
        event.startTime = System.currentTimeMillis();
        last = null;
        pausedAt = 0;
        requestUpdates();
    }

    public synchronized void pause(String devId) {
        if (!isCurrent(devId) || pausedAt != 0) return;
        pausedAt = System.currentTimeMillis();
        locationManager().removeUpdates(this);
    }

    public synchronized void recover(String devId) {
        if (!isCurrent(devId) || pausedAt == 0) return;
        event.pauseTime += System.currentTimeMillis() - pausedAt;
        pausedAt = 0;
        last = null;
        requestUpdates();
    }

    public void end(String devId) {
        SportLocationEvent ended;
        synchronized (this) {
            if (!isCurrent(devId)) return;
            locationManager().removeUpdates(this);
            long now = pausedAt != 0 ? pausedAt : System.currentTimeMillis();
            event.locationTime = now - event.startTime - event.pauseTime;
            event.statusType = 2;
            ended = event;
            event = null;
            save(ended);
        }
        TuyaSmartSdk.getEventBus().post(ended);
    }

    @Override
    public void onLocationChanged(Location location) {
        SportLocationEvent current;
        synchronized (this) {
            if (event == null || pausedAt != 0) return;
            if (last != null) event.mileage += last.distanceTo(location);
            last = location;
            event.latitude = location.getLatitude();
            event.longitude = location.getLongitude();
            event.rate = location.hasSpeed() ? location.getSpeed() : 0;
            event.locationTime = System.currentTimeMillis() - event.startTime - event.pauseTime;
            save(event);
            current = event;
        }
        TuyaSmartSdk.getEventBus().post(current);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}

    private boolean isCurrent(String devId) {
        return event != null && (TextUtils.isEmpty(devId) || devId.equals(event.devId));
    }

    private void save(SportLocationEvent e) {
        PreferencesUtil.set("sport_current_data_" + e.devId, JSONObject.toJSONString(e));
    }

    @SuppressLint("MissingPermission")
    private void requestUpdates() {
        try {
            locationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, this, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            L.e(TAG, "SportLocationManager no location: " + e.getMessage());
        }
    }

    private LocationManager locationManager() {
        return (LocationManager) MicroContext.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }
}
