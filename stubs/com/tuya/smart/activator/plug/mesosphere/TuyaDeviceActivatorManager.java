// Stands in for the vendor smart-home SDK: the pairing bundle's entry point. It hands on to the bundle's own
// TuyaDeviceActivatorImpl (listeners, and the "config_device" route that opens the pairing entrance).
package com.tuya.smart.activator.plug.mesosphere;

import android.app.Activity;

import com.tuya.smart.activator.plug.mesosphere.api.ITuyaDeviceActiveListener;

public final class TuyaDeviceActivatorManager {
    private TuyaDeviceActivatorManager() {}

    public static void addListener(ITuyaDeviceActiveListener listener) {
        TuyaDeviceActivatorImpl.INSTANCE.addListener(listener);
    }

    public static void removeListener(ITuyaDeviceActiveListener listener) {
        TuyaDeviceActivatorImpl.INSTANCE.removeListener(listener);
    }

    public static void startDeviceActiveAction(Activity activity) {
        TuyaDeviceActivatorImpl.INSTANCE.startAction(activity);
    }

    private static final DeviceDiscoverManager DISCOVER = new DeviceDiscoverManager();

    public static DeviceDiscoverManager getDiscoverManager() {
        return DISCOVER;
    }

    /** The manager as one object, for callers that reach it so. */
    public static final TuyaDeviceActivatorManager INSTANCE = new TuyaDeviceActivatorManager();

    private final DeviceActivatorManager activatorManager = new DeviceActivatorManager();

    public DeviceActivatorManager getActivatorManager() {
        return activatorManager;
    }
}
