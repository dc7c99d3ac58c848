// Stands in for the vendor SDK's BLE plugin (not in standin/Plugins: the stand-in has no BLE manager).
package com.tuya.smart.interior.api;

import com.tuya.smart.android.ble.ITuyaBleManager;

public interface ITuyaBlePlugin {
    ITuyaBleManager getTuyaBleManager();
}
