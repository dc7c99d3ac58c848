// Stands in for the vendor message-push bundle's sport API: the service that runs one watch sport session
// (start, pause, continue, end, the current data, the location callbacks).
package com.tuya.smart.messagepush.api;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.messagepush.api.bean.SportEndCallback;
import com.tuya.smart.messagepush.api.bean.SportLocationCallback;
import com.tuya.smart.messagepush.api.bean.SportLocationEvent;
import com.tuya.smart.messagepush.api.bean.SportRequest;
import com.tuya.smart.messagepush.api.bean.SportStartCallback;

public abstract class SportManagerService extends MicroService {
    public abstract void startRunning(SportRequest sportRequest, SportStartCallback callback);

    public abstract void endRunning(String devId, SportEndCallback callback);

    public abstract void pauseRunning(String devId);

    public abstract void continueRunning(String devId);

    public abstract SportLocationEvent getCurrentSportData(String devId);

    public abstract void addCallback(SportLocationCallback sportLocationCallback);

    public abstract void removeCallback(SportLocationCallback sportLocationCallback);
}
