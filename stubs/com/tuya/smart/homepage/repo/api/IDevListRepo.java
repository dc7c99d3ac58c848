// Stands in for the home bundle's repository API: a home's device list, its cache and its relation.
package com.tuya.smart.homepage.repo.api;

import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.bean.HomeBean;

public interface IDevListRepo {
    HomeBean getDevList(long homeId);

    ITuyaHomeDataManager getDataInstance();

    ITuyaHome getRelation(long homeId);

    void refreshDevList(IDevDataCallback callback);

    void fetchDevList(IDevDataCallback callback, boolean isNeedLocalData);

    interface IDevDataCallback {
        void onSuccess(HomeBean bean, boolean isLoadFromLocalCache);

        void onError(String errorCode, String errorMsg);
    }
}
