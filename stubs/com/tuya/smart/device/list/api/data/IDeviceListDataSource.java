// Stands in for the vendor device-list bundle's API: the home's device list as loaded.
package com.tuya.smart.device.list.api.data;

public interface IDeviceListDataSource {
}
