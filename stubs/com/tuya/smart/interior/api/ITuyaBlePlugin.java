// Stands in for the vendor smart-home SDK's Bluetooth plugin (the stand-in has none: its devices are Wi-Fi devices):
// its beacon manager.
package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public interface ITuyaBlePlugin {
    ITuyaBeaconManager getTuyaBeaconManager();

    interface ITuyaBeaconManager {
        void startScanBeacon(List<String> devIds);

        void queryDevicesStatus(List<String> devIds, IResultCallback callback);
    }
}
