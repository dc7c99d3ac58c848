// Stands in for the vendor smart-home SDK: a device found by a Bluetooth LE scan.
package com.tuya.smart.android.ble.api;

public class ScanDeviceBean {
    private final String uuid;

    public ScanDeviceBean(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }
}
