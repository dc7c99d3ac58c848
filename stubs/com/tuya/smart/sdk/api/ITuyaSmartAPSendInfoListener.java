// Stands in for the vendor smart-home SDK: an AP pairing run's outcome, and a device telling its
// security level.
package com.tuya.smart.sdk.api;

public interface ITuyaSmartAPSendInfoListener extends ITuyaSmartActivatorListener {
    void didPassWIFIToSecurityLevelDeviceWithUUID(int sl, String uuid);
}
