// Stands in for the vendor smart-home SDK: a Bluetooth LE scan hit.
package com.tuya.smart.android.ble.api;

public interface TyBleScanResponse {
    void onResult(ScanDeviceBean bean);
}
