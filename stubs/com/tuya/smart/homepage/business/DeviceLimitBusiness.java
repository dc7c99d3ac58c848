// Stands in for the vendor home bundle's cloud call for how many devices a home may hold (answered by the SDK
// stand-in's API table, StandInStore.cloudApis).
package com.tuya.smart.homepage.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.homepage.bean.ConfigLimitBean;

public class DeviceLimitBusiness extends Business {
    public void queryDeviceAllowMaxNum(ResultListener<ConfigLimitBean> listener) {
        ApiParams params = new ApiParams("tuya.m.home.device.limit.get", "1.0");
        params.setSessionRequire(true);
        asyncRequest(params, ConfigLimitBean.class, listener);
    }
}
