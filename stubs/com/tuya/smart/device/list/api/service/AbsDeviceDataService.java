// Stands in for the vendor device-list bundle's API (none configured here): the home's device data.
package com.tuya.smart.device.list.api.service;

import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.device.list.api.data.IDeviceDataApi;

public abstract class AbsDeviceDataService extends MicroService {
    public abstract IDeviceDataApi getDataApi();

    /** Told each time the home's devices and groups are ready. */
    public abstract void addDeviceDataListener(com.tuya.smart.device.list.api.data.OnDeviceDataReadyCallback callback);
}
