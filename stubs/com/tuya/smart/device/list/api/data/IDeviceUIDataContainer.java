// Stands in for the vendor device-list bundle's API: the data behind the device list's rows.
package com.tuya.smart.device.list.api.data;

public interface IDeviceUIDataContainer {
}
