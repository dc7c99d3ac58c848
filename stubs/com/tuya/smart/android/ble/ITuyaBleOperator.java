// Stands in for the vendor smart-home SDK: the Bluetooth LE scanner.
package com.tuya.smart.android.ble;

import com.tuya.smart.android.ble.api.LeScanSetting;
import com.tuya.smart.android.ble.api.TyBleScanResponse;

public interface ITuyaBleOperator {
    boolean isBluetoothOpened();

    void startLeScan(LeScanSetting setting, TyBleScanResponse response);

    void stopLeScan();
}
