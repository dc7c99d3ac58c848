/*
 * Supplies a home's device list by delegating to a home data manager, through one lazily created
 * instance per process. Only the first getInstance call's manager is kept; later calls return that
 * instance and ignore their argument.
 */
package com.tuya.smart.homepage.activationtip.model;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.homepage.activationtip.api.IDeviceDataSource;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

@Deprecated
public class HomeDeviceDataSource implements IDeviceDataSource {

    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile HomeDeviceDataSource mInstance = null;

    private ITuyaHomeDataManager tuyaHomeDataManager;

    private HomeDeviceDataSource(ITuyaHomeDataManager homeEzViewModel) {
        tuyaHomeDataManager = homeEzViewModel;

    }

    public static HomeDeviceDataSource getInstance(ITuyaHomeDataManager homeEzViewModel) {
        if (mInstance == null) {
            synchronized (HomeDeviceDataSource.class) {
                if (mInstance == null) {
                    mInstance = new HomeDeviceDataSource(homeEzViewModel);
                }
            }
        }
        return mInstance;
    }
    @Override
    public List<DeviceBean> getHomeDeviceList(long homeId) {
        L.d("HomeDeviceDataSource","getHomeDeviceList:"+homeId);
        // Without a manager the result is null, so callers must handle a null list.
        if (tuyaHomeDataManager != null){
            return tuyaHomeDataManager.getHomeDeviceList(homeId);
        }
        return null;
    }
}
