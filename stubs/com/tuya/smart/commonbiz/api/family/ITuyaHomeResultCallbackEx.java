// Stands in for the family bundle's API: a home's detail, and whether it came from the local cache.
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.bean.HomeBean;

public abstract class ITuyaHomeResultCallbackEx {
    public abstract void onSuccess(HomeBean bean, boolean isLoadFromLocalCache);

    public abstract void onError(String errorCode, String errorMsg);
}
