// Stands in for the vendor smart-home SDK: its device plugin.
package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;

public interface ITuyaDevicePlugin {
    DeviceCache getTuyaSmartDeviceInstance();

    ITuyaDevice newDeviceInstance(String devId);

    /** The devices and products the SDK knows. */
    interface DeviceCache {
        ProductBean getProductBean(String productId);

        DeviceBean getDev(String devId);
    }
}
