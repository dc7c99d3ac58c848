// Stands in for the vendor smart-home SDK: opens screens by route through the routers TuyaWrapper registered.
package com.tuya.smart.api.router;

import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.wrapper.api.TuyaWrapper;

public final class UrlRouter {
    private UrlRouter() {}

    public static UrlBuilder makeBuilder(Context context, String target) {
        return new UrlBuilder(context, target);
    }

    public static UrlBuilder makeBuilder(Context context, String target, Bundle params) {
        return new UrlBuilder(context, target).putExtras(params);
    }

    public static void execute(UrlBuilder builder) {
        TuyaWrapper.route(builder);
    }
}
