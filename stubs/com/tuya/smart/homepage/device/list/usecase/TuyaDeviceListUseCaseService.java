// Stands in for the home bundle's device-list service API (no implementation is here, so none is configured).
package com.tuya.smart.homepage.device.list.usecase;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tuya.smart.api.service.MicroService;

public abstract class TuyaDeviceListUseCaseService extends MicroService {
    public abstract void initInstance(Fragment fragment);

    public abstract void initInstance(FragmentActivity activity);

    public abstract ITuyaDeviceListBizManager getDeviceListBizManager();
}
