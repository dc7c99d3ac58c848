// Stands in for the vendor home bundle's activation-tip API: a home's devices.
package com.tuya.smart.homepage.activationtip.api;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IDeviceDataSource {
    List<DeviceBean> getHomeDeviceList(long homeId);
}
