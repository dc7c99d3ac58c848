// Stands in for the vendor smart-home SDK's OS entry: one device (the SDK stand-in's).
package com.tuya.sdk.os;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

public final class TuyaOSDevice {
    private TuyaOSDevice() {}

    public static ITuyaDevice newDeviceInstance(String devId) {
        return TuyaHomeSdk.newDeviceInstance(devId);
    }
}
