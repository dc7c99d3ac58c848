// Stands in for the vendor smart-home SDK: a home's device business properties (the stand-in keeps none).
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.DeviceBizPropBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

public interface ITuyaHomePatch {
    void getDeviceBizPropList(ITuyaResultCallback<List<DeviceBizPropBean>> callback);

    void clear();

    void onDestroy();
}
