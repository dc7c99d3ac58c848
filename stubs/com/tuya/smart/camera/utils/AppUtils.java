// Stands in for the vendor camera bundle's app helper: the application context.
package com.tuya.smart.camera.utils;

import android.content.Context;

import com.tuya.smart.api.MicroContext;

public final class AppUtils {
    private AppUtils() {}

    public static Context getContext() { return MicroContext.getApplication(); }
}
