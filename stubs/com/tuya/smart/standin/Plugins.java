// Stands in for the vendor smart-home SDK: the plugins its PluginManager serves, over StandInStore (devices,
// products of known devices, the account). It has no device groups or Bluetooth meshes: no plugin for those.
package com.tuya.smart.standin;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeMember;
import com.tuya.smart.home.sdk.api.ITuyaHomePatch;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.interior.api.ITuyaUserPlugin;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.List;

public final class Plugins {
    private Plugins() {}

    public static <T> T service(Class<T> type) {
        if (type == ITuyaDevicePlugin.class) return type.cast(new DevicePlugin());
        if (type == ITuyaUserPlugin.class) return type.cast((ITuyaUserPlugin) Users::new);
        if (type == ITuyaHomePlugin.class) return type.cast(new HomePlugin());
        return null;
    }

    static final class DevicePlugin implements ITuyaDevicePlugin, ITuyaDevicePlugin.DeviceCache {
        private final StandInStore s = StandInStore.get();

        @Override
        public DeviceCache getTuyaSmartDeviceInstance() { return this; }

        @Override
        public ITuyaDevice newDeviceInstance(String devId) { return TuyaHomeSdk.newDeviceInstance(devId); }

        /** Known when a device the user may see is of that product. */
        @Override
        public ProductBean getProductBean(String productId) {
            synchronized (s) {
                for (StandInStore.Device d : s.devices.values()) {
                    // The answer is an empty ProductBean with no fields set, where the Tuya SDK
                    // gives the cached product's data; here only null versus non-null tells the
                    // caller anything.
                    if (d.productId.equals(productId) && s.visibleDevice(d.devId) != null) return new ProductBean();
                }
                return null;
            }
        }

        @Override
        public DeviceBean getDev(String devId) {
            synchronized (s) {
                StandInStore.Device d = s.visibleDevice(devId);
                return d == null ? null : s.deviceBean(d, s.membership(d.homeId) == null);
            }
        }
    }

    /** Homes of the current user; the stand-in has no rooms (no room instance) and no patch information. */
    static final class HomePlugin implements ITuyaHomePlugin, ITuyaHomeDataManager {
        private final StandInStore s = StandInStore.get();

        @Override
        public ITuyaHomeDataManager getDataInstance() { return this; }

        @Override
        public ITuyaHomeManager getHomeManagerInstance() { return TuyaHomeSdk.getHomeManagerInstance(); }

        @Override
        public ITuyaRoom newRoomInstance(long roomId) { return null; }

        @Override
        public ITuyaHomeMember getMemberInstance() { return TuyaHomeSdk.getMemberInstance(); }

        @Override
        public ITuyaHome newHomeInstance(long homeId) { return TuyaHomeSdk.newHomeInstance(homeId); }

        @Override
        public ITuyaHomePatch newHomePatchInstance(long homeId) { return null; }

        @Override
        public HomeBean getHomeBean(long homeId) {
            synchronized (s) { return hasHomeCacheData(homeId) ? s.homeBean(s.homes.get(homeId)) : null; }
        }

        @Override
        public List<DeviceBean> getHomeDeviceList(long homeId) {
            HomeBean home = getHomeBean(homeId);
            return home == null ? null : home.getDeviceList();
        }

        @Override
        public boolean hasHomeCacheData(long homeId) {
            synchronized (s) { return s.homes.containsKey(homeId) && s.membership(homeId) != null; }
        }

        @Override
        public boolean isHomeAdmin(long homeId) { return s.myRole(homeId) >= StandInStore.ADMIN; }

        @Override
        public int getHomeRole(long homeId) { return s.myRole(homeId); }
    }
}
