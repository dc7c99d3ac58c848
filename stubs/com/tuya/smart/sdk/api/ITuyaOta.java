// Stands in for the vendor smart-home SDK: firmware upgrades of one device.
package com.tuya.smart.sdk.api;

public interface ITuyaOta {
    void getOtaInfo(IGetOtaInfoCallback callback);

    void startOta();

    void setOtaListener(IOtaListener listener);

    void onDestroy();
}
