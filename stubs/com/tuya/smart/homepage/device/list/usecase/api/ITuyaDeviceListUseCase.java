// Stands in for the home bundle's device-list API: loads the home's device list and holds its cards.
package com.tuya.smart.homepage.device.list.usecase.api;

import com.tuya.smart.commonbiz.api.family.ITuyaHomeResultCallbackEx;
import com.tuya.smart.homepage.device.list.model.IUIDataHub;

public interface ITuyaDeviceListUseCase {
    IUIDataHub getUiDataHub();

    void fetchDeviceList(ITuyaHomeResultCallbackEx callback, boolean useCache);
}
