// Stands in for the vendor home bundle's config helper: whether the phone supports Bluetooth LE.
package com.tuya.smart.homepage.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ConfigUtil {
    private ConfigUtil() {}

    public static boolean hasSupportBLE(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
