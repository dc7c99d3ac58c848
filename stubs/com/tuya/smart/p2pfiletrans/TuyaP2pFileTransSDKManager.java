// Stands in for the vendor P2P file-transfer SDK's set-up: built once, de-initialised at the end.
package com.tuya.smart.p2pfiletrans;

public final class TuyaP2pFileTransSDKManager {
    private static volatile boolean initialized;

    private TuyaP2pFileTransSDKManager() {}

    public static Builder getBuilder() { return new Builder(); }

    public static TuyaP2pFileTransSDKManager getP2pFileTransSDK() { return new TuyaP2pFileTransSDKManager(); }

    static boolean isInitialized() { return initialized; }

    public void deInitP2pFileTransSDK() { initialized = false; }

    public static final class Builder {
        public void build() { initialized = true; }
    }
}
