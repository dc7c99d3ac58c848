// Stands in for the vendor device bundle's API: told of a device's status, info and dp changes.
package com.tuya.smart.commonbiz.api;

public interface OnDeviceStatusListener {
    void onStatusChanged(String devId, boolean online);

    void onDevInfoUpdate(String devId);

    void onDpUpdate(String devId, String dps);
}
