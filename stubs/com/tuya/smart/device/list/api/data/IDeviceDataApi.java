// Stands in for the vendor device-list bundle's API: the home's device data.
package com.tuya.smart.device.list.api.data;

public interface IDeviceDataApi {
    void fetchDevList(IDeviceRequestCallback callback, boolean useCache);

    void updateCache();

    boolean isBelowMaxDeviceLimit();
}
