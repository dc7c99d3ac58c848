// Stands in for the vendor P2P SDK. The store's devices offer no P2P channel: a connection is refused at
// once, with NOT_INITIALIZED before init or after deInit, DEVICE_UNKNOWN for a device the user may not see
// and NO_P2P_CHANNEL for any other.
package com.tuya.smart.p2p;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.p2p.api.ITuyaP2P;
import com.tuya.smart.p2p.callback.ITuyaP2PCallback;

public final class TuyaP2PSdk {
    public static final int NOT_INITIALIZED = -1;
    public static final int DEVICE_UNKNOWN = -2;
    public static final int NO_P2P_CHANNEL = -3;

    private TuyaP2PSdk() {}

    private static final ITuyaP2P P2P = new ITuyaP2P() {
        private volatile boolean initialized;

        @Override
        public void init(String uid) { initialized = true; }

        @Override
        public void connect(String devId, int mode, int timeout, ITuyaP2PCallback callback) {
            int result;
            if (!initialized) {
                result = NOT_INITIALIZED;
            } else {
                ITuyaDevicePlugin plugin = PluginManager.service(ITuyaDevicePlugin.class);
                result = plugin == null || plugin.getTuyaSmartDeviceInstance().getDev(devId) == null
                        ? DEVICE_UNKNOWN : NO_P2P_CHANNEL;
            }
            if (callback != null) callback.onResult(result);
        }

        /** No connection is ever open. */
        @Override
        public void disConnect(int handle) {}

        @Override
        public void deInit() { initialized = false; }
    };

    public static ITuyaP2P getP2P() { return P2P; }
}
