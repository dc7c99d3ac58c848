// Stands in for the vendor smart-home SDK: the homes it holds (standin/Plugins).
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface ITuyaHomeDataManager {
    HomeBean getHomeBean(long homeId);

    List<DeviceBean> getHomeDeviceList(long homeId);

    boolean hasHomeCacheData(long homeId);

    boolean isHomeAdmin(long homeId);

    int getHomeRole(long homeId);
}
