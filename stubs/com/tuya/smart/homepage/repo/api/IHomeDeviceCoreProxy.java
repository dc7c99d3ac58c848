// Stands in for the home bundle's repository API: one door to the SDK's devices, groups, meshes, user and homes.
package com.tuya.smart.homepage.repo.api;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.api.ITuyaUser;
import com.tuya.smart.sdk.api.bluemesh.ISigMeshManager;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.List;

public interface IHomeDeviceCoreProxy {
    ProductBean getProductBean(String productId);

    ITuyaDevice getTuyaDevice(String devId);

    DeviceBean getDeviceBean(String devId);

    ITuyaGroup getTuyaGroup(long groupId);

    GroupBean getGroupBean(long groupId);

    ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId);

    ITuyaBlueMeshDevice newBlueMeshDeviceInstance(String meshId);

    ITuyaBlueMeshGroup newSigMeshGroupInstance(long groupId);

    ITuyaBlueMeshGroup newBlueMeshGroupInstance(long groupId);

    ISigMeshManager getSigMeshInstance();

    ITuyaUser getTuyaUserInstance();

    User getUser();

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
}
