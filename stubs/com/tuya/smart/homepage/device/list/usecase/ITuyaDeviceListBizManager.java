// Stands in for the home bundle's device-list API: the manager of the home's device list (its family use case:
// the list follows a switch of the current home; its device-list use case).
package com.tuya.smart.homepage.device.list.usecase;

public interface ITuyaDeviceListBizManager {
    IFamilyUseCase getFamilyUseCase();

    com.tuya.smart.homepage.device.list.usecase.api.ITuyaDeviceListUseCase getDeviceListUseCase();

    interface IFamilyUseCase {
        void shiftFamily(long familyId);
    }
}
