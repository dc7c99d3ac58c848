// Stands in for the vendor smart-home SDK: one device.
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    void renameDevice(String name, IResultCallback callback);

    /** json: an object of dp id to value, e.g. {"1":true}. */
    void publishDps(String json, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void resetFactory(IResultCallback callback);

    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    /**
     * Sends data points by their codes. The stand-in's schemas name dps by id only (no codes), so no code
     * is known to a device.
     */
    default void publishCommands(java.util.Map<String, Object> dpCodes, IResultCallback callback) {
        callback.onError("DP_CODE_NOT_FOUND", "No data point with code " + dpCodes.keySet());
    }

    /** Releases the instance (the stand-in's keep nothing to release). */
    default void onDestroy() {}
}
