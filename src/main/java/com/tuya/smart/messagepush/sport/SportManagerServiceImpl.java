/*
 * Runs one location-tracked sport session for a single device at a time. startRunning records the
 * device id and starts SportService with the request serialized as JSON. It also schedules a timer
 * that, every five seconds, sends the latest location event to the device as a data point and
 * passes it to registered location callbacks. SportLocationEvent posts from the SDK event bus
 * become that latest event and are uploaded as track points. An end-status event uploads the
 * exercise record, runs queued end callbacks and clears the session. Pause and continue toggle a
 * flag shared with the timer and post SportStatusEvent so the service can pause or resume
 * tracking.
 */
package com.tuya.smart.messagepush.sport;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.tuya.sdk.os.TuyaOSDevice;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.messagepush.api.SportManagerService;
import com.tuya.smart.messagepush.api.bean.SportEndCallback;
import com.tuya.smart.messagepush.api.bean.SportLocationCallback;
import com.tuya.smart.messagepush.api.bean.SportLocationEvent;
import com.tuya.smart.messagepush.api.bean.SportRequest;
import com.tuya.smart.messagepush.api.bean.SportStartCallback;
import com.tuya.smart.messagepush.api.bean.SportStartEnum;
import com.tuya.smart.messagepush.api.bean.SportStatusEnum;
import com.tuya.smart.messagepush.api.bean.SportStatusEvent;
import com.tuya.smart.messagepush.atop.LocationAtop;
import com.tuya.smart.messagepush.utils.SportUtils;
import com.tuya.smart.messagepush.utils.Utils;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SportManagerServiceImpl extends SportManagerService {
    private static final String MessagePushTAG = "MessagePush_TAG";

    /**
     * Fed by the timer with the latest event every five seconds; a listener is added at most once,
     * and the list is emptied when a session ends or this object is destroyed.
     */
    private final ArrayList<SportLocationCallback> locationCallbacks = new ArrayList<>();
    /**
     * Filled by endRunning without duplicate checks; each entry runs once when an end-status
     * location event arrives, then the list is cleared.
     */
    private final ArrayList<SportEndCallback> endCallbacks = new ArrayList<>();

    /**
     * Built once in onCreate and reused for every start and stop of SportService, so each
     * startRunning overwrites the request extra of the previous one.
     */
    private Intent intent;
    /**
     * Device id of the running session; null or empty means no session, and the device checks in
     * the public methods only reject other ids while this is set.
     */
    private String mDevId = null;
    /**
     * Last accepted location event; it stays null until the first event arrives, so the timer
     * sends nothing before then, and the timer task mutates it in place.
     */
    private SportLocationEvent mLocationEvent = null;
    private Timer pushDataToDevice;
    /**
     * Set by pauseRunning and cleared by start, end and continue; while true the timer keeps
     * firing but skips its sends.
     */
    private boolean isPause = false;


    @Override
    public void onCreate() {
        L.i(MessagePushTAG, "SportManagerServiceImpl onCreate");
        // The intent exists only after this, so startRunning and endRunning depend on onCreate
        // having run first.
        intent = new Intent(MicroContext.getApplication(), SportService.class);
        TuyaSmartSdk.getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        L.i(MessagePushTAG, "SportManagerServiceImpl onDestroy");
        TuyaSmartSdk.getEventBus().unregister(this);
        locationCallbacks.clear();
        endCallbacks.clear();
        // Ends tracking for whatever device is stored, which may already be null if an end event
        // cleared it.
        SportLocationManager.getInstance().end(mDevId);
        mDevId = null;
        mLocationEvent = null;
        if (pushDataToDevice != null) {
            pushDataToDevice.cancel();
            pushDataToDevice = null;
        }
    }

    public void onEvent(final SportLocationEvent sportLocationEvent) {
        if (sportLocationEvent == null) {
            L.e(MessagePushTAG, "locationEvent is null");
            return;
        }
        // Location events for any other device, or while no session runs, are dropped.
        if (TextUtils.isEmpty(mDevId) || !mDevId.equals(sportLocationEvent.devId)) {
            L.e(MessagePushTAG, "Inconsistent deviceId");
            return;
        }
        mLocationEvent = sportLocationEvent;
        L.i(MessagePushTAG, "sportLocationEvent:" + JSONObject.toJSONString(sportLocationEvent));
        // Every accepted event, start and end ones included, is uploaded as a track point before
        // the end handling below.
        publishBusiness(mLocationEvent);
        // statusType 2: sport ended
        if (sportLocationEvent.statusType == 2) {
            // The record upload is issued before end callbacks run, but its result arrives
            // asynchronously.
            publishEnd(sportLocationEvent);
            for (SportEndCallback sportEndCallback : endCallbacks) {
                if (sportEndCallback != null) {
                    sportEndCallback.run(sportLocationEvent);
                }
            }
            locationCallbacks.clear();
            endCallbacks.clear();
            // Clearing the id ends the session, so further events for this device are dropped by
            // the check above until startRunning sets it again.
            mDevId = null;
        }
    }

    @Override
    public void startRunning(final SportRequest sportRequest, SportStartCallback callback) {
        if (sportRequest == null) {
            L.e(MessagePushTAG, "request is null");
            if (callback != null) {
                callback.onFailure(SportStartEnum.NOT_REQUEST.name());
            }
            return;
        }
        // A request is refused only when a different device is already tracked; the same device id
        // restarts the service and timer. Example: session on A, request for B gives
        // ALREADY_POSITIONING, request for A proceeds.
        if (!TextUtils.isEmpty(mDevId) && !sportRequest.devId.equals(mDevId)) {
            L.w(MessagePushTAG, "Positioning has already started");
            if (callback != null) {
                callback.onFailure(SportStartEnum.ALREADY_POSITIONING.name());
            }
            return;
        }
        mDevId = sportRequest.devId;
        isPause = false;
        L.i(MessagePushTAG, "startRunning");
        try {
            intent.putExtra(SportService.SPORT_DATA_REQUEST, JSONObject.toJSONString(sportRequest));
            // From API 26 a background start needs startForegroundService, after which the service
            // must call startForeground, which SportService does in onStartCommand.
            if (Build.VERSION.SDK_INT >= 26) {
                MicroContext.getApplication().startForegroundService(intent);
            } else {
                MicroContext.getApplication().startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e(MessagePushTAG, "SportManagerServiceImpl startForegroundService:" + e.getMessage());
        }
        // Success is reported even when starting the service threw, since the exception is only
        // logged.
        if (callback != null) {
            callback.onSuccess();
        }
        // Any earlier timer is cancelled so only one periodic task runs.
        if (pushDataToDevice != null) {
            pushDataToDevice.cancel();
            pushDataToDevice = null;
        }
        pushDataToDevice = new Timer();
        // First run after 5 s, then every 5 s, on the Timer's own background thread.
        pushDataToDevice.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mLocationEvent == null) return;
                if (!isPause) {
                    L.w(MessagePushTAG, "pushDataToDevice run");
                    // Active time is now minus start minus accumulated pause; e.g. start 0, now
                    // 600000 ms, pauses 60000 ms gives 540000 ms. The value is written into the
                    // shared event that callbacks also receive.
                    mLocationEvent.locationTime = System.currentTimeMillis() - mLocationEvent.startTime - mLocationEvent.pauseTime;
                    Map<String, Object> dpCodes = new HashMap<>();
                    dpCodes.put("exercise_realtime", SportUtils.getExerciseRealtimeData(mLocationEvent));
                    publishDp(mDevId, dpCodes);
                    for (SportLocationCallback sportLocationCallback : locationCallbacks) {
                        if (sportLocationCallback != null) {
                            sportLocationCallback.run(mLocationEvent);
                        }
                    }
                }
            }
        }, 5 * 1000, 5 * 1000);
    }

    @Override
    public void endRunning(String devId, SportEndCallback callback) {
        L.i(MessagePushTAG, "endRunning devId:" + devId);
        // Without a session the call still stops the service; with a session on another device it
        // returns early and the callback is not queued.
        if (!TextUtils.isEmpty(mDevId) && !mDevId.equals(devId)) {
            L.e(MessagePushTAG, "endRunning devId different");
            return;
        }
        if (callback != null) {
            // The callback is only queued here; it runs when an end-status location event reaches
            // onEvent.
            endCallbacks.add(callback);
        }
        isPause = false;
        // Stopping the service runs its onDestroy, which ends tracking in SportLocationManager.
        MicroContext.getApplication().stopService(intent);
        if (pushDataToDevice != null) {
            pushDataToDevice.cancel();
            pushDataToDevice = null;
        }
    }

    @Override
    public void pauseRunning(String devId) {
        L.i(MessagePushTAG, "pauseRunning devId:" + devId);
        if (!TextUtils.isEmpty(mDevId) && !mDevId.equals(devId)) {
            L.e(MessagePushTAG, "pauseRunning devId different");
            return;
        }
        // Only the flag changes here; SportService reacts to the posted event by pausing location
        // tracking and leaving the foreground.
        isPause = true;
        TuyaSmartSdk.getEventBus().post(new SportStatusEvent(devId, SportStatusEnum.PAUSE));
    }

    @Override
    public void continueRunning(String devId) {
        L.i(MessagePushTAG, "continueRunning devId:" + devId);
        if (!TextUtils.isEmpty(mDevId) && !mDevId.equals(devId)) {
            L.e(MessagePushTAG, "continueRunning devId different");
            return;
        }
        isPause = false;
        TuyaSmartSdk.getEventBus().post(new SportStatusEvent(devId, SportStatusEnum.CONTINUE));
    }

    @Override
    public SportLocationEvent getCurrentSportData(String devId) {
        // Reads a snapshot stored in preferences under a per-device key, independent of
        // mLocationEvent, so it works without a running session.
        String data = PreferencesUtil.getString("sport_current_data_" + devId);
        if (TextUtils.isEmpty(data)) {
            L.w(MessagePushTAG, "getCurrentSportData is null");
            return null;
        }
        L.i(MessagePushTAG, "getCurrentSportData data length:" + data.length());
        return JSONObject.parseObject(data, SportLocationEvent.class);
    }

    @Override
    public void addCallback(SportLocationCallback sportLocationCallback) {
        L.i(MessagePushTAG, "addCallback");
        if (sportLocationCallback != null) {
            // Duplicates are detected with equals, so the same listener registered twice is kept
            // once.
            if (locationCallbacks.contains(sportLocationCallback)) {
                L.w(MessagePushTAG, "locationCallbacks already contains:" + sportLocationCallback.toString());
            } else {
                L.i(MessagePushTAG, "locationCallbacks addCallback:" + sportLocationCallback.toString());
                locationCallbacks.add(sportLocationCallback);
            }
        }
    }

    @Override
    public void removeCallback(SportLocationCallback sportLocationCallback) {
        L.w(MessagePushTAG, "removeCallback");
        if (sportLocationCallback != null) {
            locationCallbacks.remove(sportLocationCallback);
        }
    }

    /**
     * 运动结束 上报接口
     */
    private void publishEnd(SportLocationEvent sportLocationEvent) {
        L.i(MessagePushTAG, "publishEnd");

        // Records below 1 mileage unit or under 5 minutes (300000 ms) of active time are only
        // logged; e.g. mileage 3 with locationTime 240000 is not uploaded.
        if (sportLocationEvent.mileage < 1 || sportLocationEvent.locationTime < 5 * 60 * 1000) {
            L.e(MessagePushTAG, "Data is not up to standard mileage:" + sportLocationEvent.mileage + ", time:" + sportLocationEvent.locationTime);
        } else {
            String hexStringData = SportUtils.getExerciseRecordData(sportLocationEvent);
            Map<String, Object> paramMap = new HashMap<>();
            // The record is built as a hex string and sent as Base64 of its bytes; Base64.DEFAULT
            // inserts line breaks into the text.
            String binToHex = Base64.encodeToString(HexUtil.hexStringToBytes(hexStringData), Base64.DEFAULT);
            L.i(MessagePushTAG, binToHex);
            paramMap.put("19", binToHex);
            LocationAtop locationAtop = new LocationAtop();
            locationAtop.sdtSportDpsReport(sportLocationEvent.devId, JSONObject.toJSONString(paramMap), new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    L.e(MessagePushTAG, "sdtSportDpsReport onFailure:" + businessResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    L.i(MessagePushTAG, "sdtSportDpsReport onSuccess:" + businessResponse.isSuccess());
                    //成功后重置心率
                    SportDpsParse.resetHartRate();
                }
            });
        }
    }

    /**
     * 向设备下发数据
     */
    private static void publishDp(final String mDevId, Map<String, Object> dpCodes) {
        if (TextUtils.isEmpty(mDevId)) {
            L.e(MessagePushTAG, "devId is null");
            return;
        }
        // A fresh device handle is made per send and destroyed right after the command is
        // dispatched, before its result callback fires.
        ITuyaDevice tuyaDevice = TuyaOSDevice.newDeviceInstance(mDevId);
        if (tuyaDevice == null) {
            L.e(MessagePushTAG, "tuyaDevice is null");
            return;
        }

        tuyaDevice.publishCommands(dpCodes, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e(MessagePushTAG, "publishDp is onError:" + errorMessage);
            }

            @Override
            public void onSuccess() {
                L.i(MessagePushTAG, "publishDp is onSuccess");
            }
        });
        tuyaDevice.onDestroy();
    }

    /**
     * 上报轨迹
     */
    private static void publishBusiness(final SportLocationEvent sportLocationEvent) {
        if (sportLocationEvent == null) {
            L.e(MessagePushTAG, "sportLocationEvent is null");
            return;
        }
        if (Utils.getDataInstance()==null){

            L.e(MessagePushTAG, "getDataInstance is null");
            return;
        }
        DeviceBean selectedDevice = Utils.getDataInstance().getDeviceBean(sportLocationEvent.devId);
        // Stays empty when the device is not in the local cache; the upload still goes ahead with
        // it.
        String productId = "";
        if (selectedDevice != null) {
            productId = selectedDevice.getProductId();
        }
        JSONObject jsonObject = new JSONObject();
        // statusType 1: started, 2: ended
        if (sportLocationEvent.statusType == 1) {
            jsonObject.put("start", true);
        } else if (sportLocationEvent.statusType == 2) {
            jsonObject.put("start", false);
        }
        jsonObject.put("lat", sportLocationEvent.latitude);
        jsonObject.put("lon", sportLocationEvent.longitude);
        jsonObject.put("speed", sportLocationEvent.rate);
        jsonObject.put("mileage", sportLocationEvent.mileage);
        jsonObject.put("coordinate", "WGS84");
        String locationJson = JSONObject.toJSONString(jsonObject);
        L.i(MessagePushTAG, locationJson);
        LocationAtop locationAtop = new LocationAtop();
        locationAtop.addLocation(sportLocationEvent.devId, productId, locationJson, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String s, String s1) {
                L.e(MessagePushTAG, "LocationAtop onFailure:" + businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String s, String s1) {
                L.i(MessagePushTAG, "LocationAtop onSuccess:" + businessResponse.isSuccess());
            }
        });
    }
}
