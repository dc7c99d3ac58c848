// Stands in for the family bundle's API: the current home and the home SDK behind it.
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public interface IHomeProxy {
    ITuyaHome getCurrentHome();

    HomeBean getHomeBean(long homeId);

    ITuyaHomeDataManager getHomeCacheDataInstance();

    List<DeviceBean> getHomeDeviceList(long homeId);

    ITuyaHomeManager getHomeManager();

    int getHomeRole(long homeId);

    ITuyaHomeMember getMemberInstance();

    ITuyaHome getTuyaHome(long homeId);

    ITuyaRoom getTuyaRoomInstance(long roomId);

    boolean hasHomeCache(long homeId);

    boolean isHomeAdmin(long homeId);

    void requestPatchInfo();
}
