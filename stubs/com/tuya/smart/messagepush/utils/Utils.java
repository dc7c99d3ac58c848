// Stands in for the vendor message-push bundle's utils: the SDK's device cache (BusinessInjectManager's).
package com.tuya.smart.messagepush.utils;

import com.tuya.smart.businessinject.BusinessInjectManager;

public final class Utils {
    private Utils() {}

    public static BusinessInjectManager.DeviceCoreCache getDataInstance() {
        return BusinessInjectManager.getInstance().getDeviceCoreCache();
    }
}
