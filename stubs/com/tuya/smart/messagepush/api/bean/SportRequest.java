// Stands in for the vendor message-push bundle's sport API: a session's request (the device, the texts of
// the tracking notification).
package com.tuya.smart.messagepush.api.bean;

public class SportRequest {
    public String devId;
    public String exerciseString;
    public String locationString;
}
