// Stands in for the vendor SDK's BLE plugin (not in standin/Plugins: the stand-in has no BLE manager and its devices
// are Wi-Fi devices): its BLE and beacon managers.
package com.tuya.smart.interior.api;

import com.tuya.smart.android.ble.ITuyaBleManager;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public interface ITuyaBlePlugin {
    ITuyaBleManager getTuyaBleManager();

    ITuyaBeaconManager getTuyaBeaconManager();

    interface ITuyaBeaconManager {
        void startScanBeacon(List<String> devIds);

        void queryDevicesStatus(List<String> devIds, IResultCallback callback);
    }
}
