// Stands in for the vendor SDK's BLE API: told when a device's extension module changes status.
package com.tuya.smart.android.ble.api;

public interface ExtModuleStatusListener {
    void onExtModuleStatusChange(String devId, int status);
}
