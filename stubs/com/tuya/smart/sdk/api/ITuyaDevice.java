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
}
