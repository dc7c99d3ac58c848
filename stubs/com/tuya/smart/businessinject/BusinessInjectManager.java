// Stands in for the vendor SDK's business injection: its device cache (devices and products from the SDK's
// device plugin; groups and meshes from its group and mesh plugins, which the stand-in lacks) and the
// devices of a home (the home plugin's).
package com.tuya.smart.businessinject;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.List;

public final class BusinessInjectManager {
    private static final BusinessInjectManager INSTANCE = new BusinessInjectManager();

    private BusinessInjectManager() {}

    public static BusinessInjectManager getInstance() { return INSTANCE; }

    public DeviceCoreCache getDeviceCoreCache() { return new DeviceCoreCache(); }

    public RelationCache getRelationCacheByGid() { return new RelationCache(); }

    public static final class DeviceCoreCache {
        public DeviceBean getDeviceBean(String devId) {
            ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
            return plugin == null ? null : plugin.getTuyaSmartDeviceInstance().getDev(devId);
        }

        public ProductBean getProductBean(String productId) {
            ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
            return plugin == null ? null : plugin.getTuyaSmartDeviceInstance().getProductBean(productId);
        }

        public GroupBean getGroupBean(long groupId) {
            ITuyaGroupPlugin plugin = PluginManager.service(ITuyaGroupPlugin.class);
            return plugin == null ? null : plugin.getGroupCacheInstance().getGroupBean(groupId);
        }

        /** The group's devices, or null when the group is not known. */
        public List<DeviceBean> getGroupDeviceList(long groupId) {
            GroupBean group = getGroupBean(groupId);
            return group == null ? null : group.getDeviceBeans();
        }

        public ITuyaGroup getTuyaGroup(long groupId) {
            ITuyaGroupPlugin plugin = PluginManager.service(ITuyaGroupPlugin.class);
            return plugin == null ? null : plugin.newGroupInstance(groupId);
        }

        public ITuyaBlueMeshDevice newSigMeshDeviceInstance(String meshId) {
            ITuyaBlueMeshPlugin plugin = PluginManager.service(ITuyaBlueMeshPlugin.class);
            return plugin == null ? null : plugin.newSigMeshDeviceInstance(meshId);
        }
    }

    public static final class RelationCache {
        /** The devices of the home with that id. */
        public List<DeviceBean> getDeviceListByGid(long gid) {
            ITuyaHomePlugin plugin = PluginManager.service(ITuyaHomePlugin.class);
            return plugin == null ? null : plugin.getDataInstance().getHomeDeviceList(gid);
        }
    }
}
