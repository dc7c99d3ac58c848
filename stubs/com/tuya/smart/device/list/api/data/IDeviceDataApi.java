// Stands in for the vendor device-list bundle's API: the home's device data.
package com.tuya.smart.device.list.api.data;

public interface IDeviceDataApi {
    void fetchDevList(IDeviceRequestCallback callback, boolean useCache);

    void updateCache();

    boolean isBelowMaxDeviceLimit();

    /** The home's devices that can take part in a gateway election. */
    java.util.List<com.tuya.smart.sdk.bean.DeviceBean> getElectionSupportDevices();

    /** How many cameras the home has. */
    int getIpcDeviceCount();
}
