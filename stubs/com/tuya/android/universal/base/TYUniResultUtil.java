// Stands in for the mini-app container's plugin base: answers a call's success or error channel (a null
// channel is skipped).
package com.tuya.android.universal.base;

import com.tuya.smart.plugin.tyunicode.bean.TYUniPluginError;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TYUniResultUtil {
    private TYUniResultUtil() {}

    public static void success(ITYUniChannelCallback callback) {
        success(callback, null);
    }

    public static void success(ITYUniChannelCallback callback, Object data) {
        if (callback == null) return;
        TYPluginResult result = new TYPluginResult();
        result.success = true;
        result.data = data;
        callback.invoke(result);
    }

    /** The error's code and message; details (e.g. the cloud's code and message) go in innerError. */
    public static void error(ITYUniChannelCallback callback, TYUniPluginError error, String... details) {
        if (callback == null) return;
        TYPluginResult result = new TYPluginResult();
        result.success = false;
        result.errorCode = String.valueOf(error.getCode());
        result.errorMsg = error.getMsg();
        result.innerError = details;
        callback.invoke(result);
    }
}
