// Stands in for the vendor message-push bundle's sport API: a pause or continue of a device's session, on the
// SDK's event bus.
package com.tuya.smart.messagepush.api.bean;

public class SportStatusEvent {
    public String devId;
    public SportStatusEnum statusEnum;

    public SportStatusEvent(String devId, SportStatusEnum statusEnum) {
        this.devId = devId;
        this.statusEnum = statusEnum;
    }
}
