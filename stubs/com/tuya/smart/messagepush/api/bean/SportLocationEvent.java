// Stands in for the vendor message-push bundle's sport API: a session's data at one position (statusType
// 1 running, 2 ended; times in ms, mileage in metres, rate in m/s), on the SDK's event bus.
package com.tuya.smart.messagepush.api.bean;

public class SportLocationEvent {
    public String devId;
    public int statusType;
    public double latitude;
    public double longitude;
    public double rate;
    public double mileage;
    public long startTime;
    public long pauseTime;
    public long locationTime;
}
