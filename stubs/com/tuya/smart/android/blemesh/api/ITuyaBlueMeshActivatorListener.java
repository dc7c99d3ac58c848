// Stands in for the vendor smart-home SDK: what a Bluetooth mesh pairing run reports.
package com.tuya.smart.android.blemesh.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaBlueMeshActivatorListener {
    void onError(String mac, String errorCode, String errorMsg);

    void onSuccess(String mac, DeviceBean deviceBean);

    void onFinish();
}
