// Stands in for the home bundle's device-list API: the manager of the home's device list (no member is called).
package com.tuya.smart.homepage.device.list.usecase;

public interface ITuyaDeviceListBizManager {
}
