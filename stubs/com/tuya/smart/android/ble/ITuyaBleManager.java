// Stands in for the vendor SDK's BLE manager, as the device-detail bundle calls it (no BLE plugin is served here).
package com.tuya.smart.android.ble;

import com.tuya.smart.android.ble.api.ExtModuleStatusListener;

public interface ITuyaBleManager {
    void registerExtModuleStatus(ExtModuleStatusListener listener);
}
