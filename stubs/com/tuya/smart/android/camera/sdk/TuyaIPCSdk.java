// Stands in for the vendor camera SDK's entry point: the home data it reads devices from (the SDK's device plugin).
package com.tuya.smart.android.camera.sdk;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.bean.DeviceBean;

public final class TuyaIPCSdk {
    private TuyaIPCSdk() {}

    private static final HomeProxy HOME_PROXY = () -> devId -> {
        ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
        return plugin == null ? null : plugin.getTuyaSmartDeviceInstance().getDev(devId);
    };

    public static HomeProxy getHomeProxy() { return HOME_PROXY; }

    public interface HomeProxy {
        DataInstance getDataInstance();
    }

    public interface DataInstance {
        /** The device the user may see, or null. */
        DeviceBean getDeviceBean(String devId);
    }
}
