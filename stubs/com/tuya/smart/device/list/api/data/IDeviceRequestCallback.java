// Stands in for the vendor device-list bundle's API: told how loading the home's device list ended.
package com.tuya.smart.device.list.api.data;

public interface IDeviceRequestCallback {
    void onSuccess(IDeviceListDataSource dataSource, boolean isLoadFromLocalCache);

    void onError(String errorCode, String errorMsg);
}
