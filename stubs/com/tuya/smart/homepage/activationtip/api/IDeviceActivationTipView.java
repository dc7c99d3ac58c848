// Stands in for the vendor home bundle's activation-tip API: the screen showing the devices waiting to be activated.
package com.tuya.smart.homepage.activationtip.api;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IDeviceActivationTipView {
    void updateActivationTipView(List<DeviceBean> devices);
}
