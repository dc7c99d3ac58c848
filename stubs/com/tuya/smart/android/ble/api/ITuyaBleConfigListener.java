// Stands in for the vendor smart-home SDK: outcome of a Bluetooth LE pairing.
package com.tuya.smart.android.ble.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaBleConfigListener {
    void onSuccess(DeviceBean bean);

    void onFail(String code, String msg, Object handle);
}
